package com.zenlevo.mercury.ui.common

import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.mercury.model.Circle

/**
 * Declines the circle join invite for [container] when it is a [Circle], then fires
 * ON_LEFT_CIRCLE with [container] as the arg.
 */
suspend fun leaveCircleAndBroadcast(container: Container, fragment: NavFragment) {
    // A container that is not a Circle returns here without declining or broadcasting.
    val circle = (container as? Circle) ?: return
    val client = fragment.requireClient()
    client.declineCircleJoinInvite(circle.circleId)
    // Runs only after the decline returns; if it throws, nothing is broadcast.
    fragment.broadcaster.broadcast(ON_LEFT_CIRCLE, container)
}
