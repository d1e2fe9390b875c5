/*
 * Passes the container's object id to the fragment client's rejectCircleAdmin call.
 */
package com.zenlevo.mercury.ui.common

import com.zenlevo.hermes.nav.NavFragment

suspend fun rejectCircleAdmin(fragment: NavFragment, container: Container) {
    val client = fragment.requireClient()
    client.rejectCircleAdmin(container.objectId())
}
