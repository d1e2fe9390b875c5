/*
 * Base for cached rows that keep their list position and pagination data.
 */
package com.zenlevo.mercury.paging

import com.zenlevo.mercury.model.Pagination

abstract class PagingEntry(
    var position: Int,
    var pagination: Pagination?
)
