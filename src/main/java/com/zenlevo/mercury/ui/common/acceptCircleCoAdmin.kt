/*
 * Passes the container's object id to the fragment client's acceptCircleCoAdmin call, nothing
 * else.
 */
package com.zenlevo.mercury.ui.common

import com.zenlevo.hermes.nav.NavFragment

suspend fun acceptCircleCoAdmin(fragment: NavFragment, container: Container) {
    val client = fragment.requireClient()
    client.acceptCircleCoAdmin(container.objectId())
}
