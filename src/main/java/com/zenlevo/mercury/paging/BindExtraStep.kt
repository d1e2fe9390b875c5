/*
 * Wraps a plain two-neighbour builder as the suspend generator that insertSeparators expects for
 * the extra pass.
 */
package com.zenlevo.mercury.paging

import com.zenlevo.hermes.viewmodel.ListItemHolder

fun bindExtraStep(
    extraBuilder: (last: ListItemHolder?, next: ListItemHolder?) -> ListItemHolder?
): suspend (before: ListItemHolder?, after: ListItemHolder?) -> ListItemHolder? {
    return { before, after -> extraBuilder(before, after) }
}
