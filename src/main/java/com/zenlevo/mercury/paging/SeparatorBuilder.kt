package com.zenlevo.mercury.paging

import com.zenlevo.hermes.viewmodel.ListItemHolder

/**
 * Builds the separator to insert between [before] and [after] using [separatorBuilder].
 */
fun buildSeparator(
    separatorBuilder: (ListItemHolder?, ListItemHolder?) -> ListItemHolder?,
    before: ListItemHolder?,
    after: ListItemHolder?,
): ListItemHolder? =
    separatorBuilder(before, after)
