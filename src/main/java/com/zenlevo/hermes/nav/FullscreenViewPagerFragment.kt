package com.zenlevo.hermes.nav

/** A marker type for a fragment. */
interface FullscreenViewPagerFragment
