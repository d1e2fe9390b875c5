/*
 * Holds a page loader and an item filter of the same types that HeadViewModel takes in its
 * constructor.
 */
package com.zenlevo.mercury.repository

import com.zenlevo.mercury.model.IListPayload
import com.zenlevo.mercury.model.Pagination

class HeadViewModelProducer<ListItemT, ListPayloadT : IListPayload<out ListItemT>, ArgT1, ArgT2>(
    val loader: suspend (Pagination?, Int) -> ListPayloadT,
    val filter: suspend (ListItemT) -> Boolean
)
