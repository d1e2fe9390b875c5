package androidx.databinding;

/**
 * The app-wide mapper that DataBindingUtil creates: it merges the app module's mapper, which
 * brings in the mappers of the library modules through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zenlevo.mercury.DataBinderMapperImpl());
  }
}
