/*
 * Adapts the second builder into the suspend generator for the last one of the two
 * insertSeparators passes.
 */
package com.zenlevo.mercury.paging

import com.zenlevo.hermes.viewmodel.ListItemHolder

fun bindSecondStepTwo(
    secondBuilder: (last: ListItemHolder?, next: ListItemHolder?) -> ListItemHolder?
): suspend (before: ListItemHolder?, after: ListItemHolder?) -> ListItemHolder? {
    return { before, after -> secondBuilder(before, after) }
}
