/*
 * Receiver told after a sticker is picked in a StickerViewPagerFragment; it returns a Boolean.
 */
package com.zenlevo.mercury.ui.sticker

import com.zenlevo.mercurymodel.Sticker

/**
 * 檢測StickerViewPagerFragment的代理常式
 */
interface StickerSelectViewPagerActionReceiver {
    fun afterStickerSelectedInViewPager(viewPager: StickerViewPagerFragment, sticker: Sticker): Boolean
}
