package androidx.databinding;

/**
 * The app-wide mapper that DataBindingUtil creates. It merges the app module's mapper,
 * com.zenlevo.mercury.DataBinderMapperImpl, which brings in the mappers of the library modules
 * through collectDependencies. The app mapper is named rather than built here, so the merged
 * mapper loads it on the first lookup.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.zenlevo.mercury");
  }
}
