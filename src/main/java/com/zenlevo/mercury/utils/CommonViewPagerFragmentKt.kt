/*
 * Extension helpers on the view-pager binding that show one background view, hide the other, and
 * set the dimmer through makeGoneIf.
 */
package com.zenlevo.mercury.utils

import com.zenlevo.hermes.utils.makeGoneIf
import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.mercury.databinding.FragmentCommonViewPagerBinding
import com.zenlevo.mercury.ui.common.view.loadMedia
import com.zenlevo.mercurymodel.Media

/**
 * Loads media into the full-size background; makeGoneIf gets true when media is null.
 */
fun FragmentCommonViewPagerBinding.updateBackground(media: Media?): kotlin.Unit {
        pageBackground.loadMedia(media)
        pageBackground.setVisibleOrGone(true)
        pageBackgroundSmall.setVisibleOrGone(false)
        backgroundDimmer.makeGoneIf(media == null)
}

fun FragmentCommonViewPagerBinding.updateBackgroundColor(color: kotlin.Int?): kotlin.Unit {
        // A null color skips setBackgroundColor, so the view keeps whatever color it had before.
        color?.let { pageBackground.setBackgroundColor(it) }
        pageBackground.setVisibleOrGone(true)
        pageBackgroundSmall.setVisibleOrGone(false)
        // Unlike the media helpers, the flag is true for a real color: any nonzero color passes
        // true, while null or 0 pass false.
        backgroundDimmer.makeGoneIf(color != null && color != 0)
}

/**
 * Counterpart of updateBackground for the small view, which it shows while hiding the full-size
 * one.
 */
fun FragmentCommonViewPagerBinding.updateSmallBackground(media: Media?): kotlin.Unit {
        pageBackgroundSmall.loadMedia(media)
        pageBackgroundSmall.setVisibleOrGone(true)
        pageBackground.setVisibleOrGone(false)
        backgroundDimmer.makeGoneIf(media == null)
}
