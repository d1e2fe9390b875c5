/*
 * Asks the fragment's client to reject host for the container's object id.
 */
package com.zenlevo.mercury.ui.common

import com.zenlevo.hermes.nav.NavFragment

suspend fun rejectHost(fragment: NavFragment, container: Container) {
    val client = fragment.requireClient()
    val objectId = container.objectId()
    client.rejectAsHost(objectId)
}
