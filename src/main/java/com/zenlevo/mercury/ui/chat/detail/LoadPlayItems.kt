/*
 * Runs the supplied loader with the repository dependency and call id, and returns its play item
 * payload unchanged.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.mercury.model.ListPayload
import com.zenlevo.mercury.model.PlayItem
import com.zenlevo.mercury.repository.RepoDep

suspend inline fun loadPlayItems(
    loader: suspend (RepoDep, Any?) -> ListPayload<out PlayItem>,
    repoDep: RepoDep,
    callId: Any?
): ListPayload<out PlayItem> = loader(repoDep, callId)
