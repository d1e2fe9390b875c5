/*
 * Storage contract for cached paging entries grouped by key: read as an Int-keyed PagingSource,
 * insert, and clear per group.
 */
package com.zenlevo.mercury.paging

import androidx.paging.PagingSource

interface PagingDao<Entry: PagingEntry, GroupKey : Any> {
    fun all(key: GroupKey): PagingSource<Int, Entry>

    fun insert(entry: Entry)

    fun insertAll(entries: FakeMutableCollection<Entry>)

    fun deleteAll(key: GroupKey)
}
