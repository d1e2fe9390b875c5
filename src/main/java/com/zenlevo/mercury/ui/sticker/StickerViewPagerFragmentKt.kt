/*
 * Reports whether a fragment's direct parent is a StickerViewPagerFragment.
 */
@file:JvmName("StickerViewPagerFragmentKt")

package com.zenlevo.mercury.ui.sticker

import androidx.fragment.app.Fragment

fun Fragment.isChildOfStickerViewPagerFragment(): Boolean {
    return parentFragment is StickerViewPagerFragment
}
