/*
 * Type ids for recent colours, plus three PrefStore keys, each typed to RecentColors and named by
 * its string.
 */
package com.zenlevo.mercurystyle.fragment

import com.zenlevo.hermes.utils.PrefStore

object RecentColorType {

    const val FONT_COLOR = 1
    const val HIGHLIGHT_COLOR = 2
    const val OTHER_COLOR = 0

    val DEFAULT_RECENT_COLORS_KEY = PrefStore.Key<RecentColors>("RECENT_COLORS_KEY")
    val FONT_RECENT_COLORS_KEY = PrefStore.Key<RecentColors>("FONT_RECENT_COLORS_KEY")
    val HIGHLIGHT_RECENT_COLORS_KEY = PrefStore.Key<RecentColors>("HIGHLIGHT_RECENT_COLORS_KEY")

}
