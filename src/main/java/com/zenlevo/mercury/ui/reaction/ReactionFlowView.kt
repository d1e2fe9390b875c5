package com.zenlevo.mercury.ui.reaction

/**
 * Lets a view animate a bounce for the reaction with a given sticker id.
 */
interface ReactionFlowView {
    fun bounceForStickerId(stickerId: Long)
}
