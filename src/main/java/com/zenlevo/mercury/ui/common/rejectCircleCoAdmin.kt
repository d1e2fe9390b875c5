/*
 * Passes the container's object id to the fragment client's rejectCircleCoAdmin call, nothing
 * else.
 */
package com.zenlevo.mercury.ui.common

import com.zenlevo.hermes.nav.NavFragment

suspend fun rejectCircleCoAdmin(fragment: NavFragment, container: Container) {
    val client = fragment.requireClient()
    client.rejectCircleCoAdmin(container.objectId())
}
