package dividers

import com.zenlevo.annotation.DividerStyle
import com.zenlevo.hermes.viewmodel.ListItemHolder
import kotlin.reflect.KClass

/**
 * Divider styles of the hermes item holders that differ from the default (NONE); none of them
 * asks for another, so the map is empty.
 */
object DividerStyleDefaults {
    val DEFAULT_DIVIDER_STYLES: Map<KClass<out ListItemHolder>, DividerStyle> = emptyMap()
}
