/*
 * Passes the container's object id to the fragment client's acceptCircleAdmin call.
 */
package com.zenlevo.mercury.ui.common

import com.zenlevo.hermes.nav.NavFragment

suspend fun acceptCircleAdmin(fragment: NavFragment, container: Container) {
    val client = fragment.requireClient()
    client.acceptCircleAdmin(container.objectId())
}
