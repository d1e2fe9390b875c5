/*
 * Bundles the back-button drawable, default title size and title-item factory.
 */
package com.zenlevo.hermes.nav

data class ActionBarAppearance(
    val backButtonRes: Int,
    val defaultTitleSizeSp: Float,
    val titleItemProvider: (title: String, sizeSP: Float) -> ActionBarItem
)
