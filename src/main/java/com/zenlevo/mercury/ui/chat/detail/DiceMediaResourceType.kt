/*
 * String keys naming three dice media variants: animating preview, static preview and result side.
 */
package com.zenlevo.mercury.ui.chat.detail

object DiceMediaResourceType {

    const val AnimatingPreview = "dice_animating_preview"
    const val StaticPreview = "dice_static_preview"
    const val ResultSide = "dice_result_side"

}
