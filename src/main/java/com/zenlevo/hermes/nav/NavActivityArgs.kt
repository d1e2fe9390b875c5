package com.zenlevo.hermes.nav

/**
 * Key names for the extras a NavActivity is launched with: the fragment class, animation settings,
 * nav graph, start destination and its arguments, the activity's depth, and four push/pop
 * animation resource ids.
 */
internal object NavActivityArgs {

    internal const val NAV_FRAGMENT_CLASS = "NAV_FRAGMENT_CLASS"
    internal const val NAV_ANIM = "NAV_ANIM"
    internal const val NAV_GRAPH_ID = "NAV_GRAPH_ID"
    internal const val NAV_START_DEST_ID = "NAV_START_DEST_ID"
    internal const val NAV_START_DEST_ARGS = "NAV_START_DEST_ARGS"
    internal const val NAV_ACTIVITY_DEPTH = "NAV_ACTIVITY_DEPTH"
    internal const val PUSHENTER_ANIM_ID = "PUSHENTER_ANIM_ID"
    internal const val PUSHEXIT_ANIM_ID = "PUSHEXIT_ANIM_ID"
    internal const val POPENTER_ANIM_ID = "POPENTER_ANIM_ID"
    internal const val POPEXIT_ANIM_ID = "POPEXIT_ANIM_ID"
}
