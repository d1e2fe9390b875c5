/*
 * Merges payloads into a copy of the first one whose list holds every payload's items in order; a
 * null list adds nothing, and an empty input returns null.
 */
@file:JvmName("ListViewModelKt")

package com.zenlevo.mercury.utils.viewmodel.list

import com.zenlevo.mercury.model.ListPayload

fun <ListItemT> List<ListPayload<ListItemT>>.combine(): ListPayload<ListItemT>? {
    val first = this.firstOrNull() ?: return null
    val list = ArrayList<ListItemT>()

    this.forEach { list.addAll(it.list ?: emptyList()) }

    return first.copy(list = list)
}
