/*
 * Keeps the payloads received for each key in arrival order, so the pages loaded for one key can
 * be read back together. addPayload creates a key's entry on first use. reset drops one key and
 * resetAll drops every key. Keys keep first-insert order because the map is a LinkedHashMap.
 */
package com.zenlevo.mercury.utils.viewmodel.list

import com.zenlevo.mercury.model.IListPayload

class PagedListCache<KeyT : Any, ListItemT, ListPayloadT : IListPayload<ListItemT>> {

    class PagedList<ListItemT, ListPayloadT : IListPayload<ListItemT>> {
        private val mutablePayloads = ArrayList<ListPayloadT>()
        /**
         * Returns a snapshot copy, so later addPayload calls do not change a list that was already
         * handed out.
         */
        val payloads: List<ListPayloadT>
            get() = mutablePayloads.toList()

        fun addPayload(p: ListPayloadT) {
            mutablePayloads.add(p)
        }
    }

    private val keyedPagedList = LinkedHashMap<KeyT, PagedList<ListItemT, ListPayloadT>>()

    fun addPayload(key: KeyT, payload: ListPayloadT) {
        (keyedPagedList[key] ?: PagedList<ListItemT, ListPayloadT>().also { keyedPagedList[key] = it }).addPayload(payload)
    }

    /**
     * Returns the map's live key view, which changes with later adds and resets.
     */
    fun getAllKeys(): Set<KeyT> = keyedPagedList.keys

    fun getPagedList(key: KeyT): PagedList<ListItemT, ListPayloadT>? = keyedPagedList[key]

    fun reset(key: KeyT) {
        keyedPagedList.remove(key)
    }

    fun resetAll() {
        keyedPagedList.clear()
    }
}
