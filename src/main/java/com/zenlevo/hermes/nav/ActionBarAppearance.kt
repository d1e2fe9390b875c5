package com.zenlevo.hermes.nav

import UmMXgfjfytVKG27O4QmvswdTju0.Kn2IujN8PDobTi9tADHTIN2AM0

/**
 * Fixed styling for the action bar: back button resource, default title size and the title item
 * provider.
 */
data class ActionBarAppearance(
    val backButtonRes: Int,
    val defaultTitleSizeSp: Float,
    val titleItemProvider: Kn2IujN8PDobTi9tADHTIN2AM0
)
