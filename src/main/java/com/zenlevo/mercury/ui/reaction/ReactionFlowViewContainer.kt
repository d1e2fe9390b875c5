package com.zenlevo.mercury.ui.reaction

/**
 * Implemented by components that expose a ReactionFlowView for callers to drive.
 */
interface ReactionFlowViewContainer {
    val reactionFlowView: ReactionFlowView

}
