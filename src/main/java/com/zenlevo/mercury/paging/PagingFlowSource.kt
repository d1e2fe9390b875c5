/*
 * Exposes a stream of PagingData for collectors such as a list UI.
 */
package com.zenlevo.mercury.paging

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

interface PagingFlowSource<Item: Any> {
    val items: Flow<PagingData<Item>>
}
