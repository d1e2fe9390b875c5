/*
 * Holds circle member titles in separate visible and invisible lists, and merges them into one
 * paged title list.
 */
package com.zenlevo.mercury.model

import com.zenlevo.mercurymodel.CircleMemberTitle

data class CircleMemberTitlesPayload<out ModelT> constructor(
    override val list: List<ModelT>? = null,
    override val pagination: Pagination? = null,
    val inVisibleCircleMemberTitleList: List<ModelT>? = null,
    val visibleCircleMemberTitleList: List<ModelT>? = null,
) : IListPayload<ModelT> {
  /**
   * Visible titles come first, each copied with visible = true, then invisible titles with visible
   * = false. An empty or null side becomes one default title, so the result has at least two
   * entries. Every element is cast to CircleMemberTitle. Pagination is passed through unchanged.
   */
  fun mergeTitles(): IListPayload<CircleMemberTitle> {
    return ListPayload(mutableListOf<CircleMemberTitle>().apply {
      if (visibleCircleMemberTitleList.isNullOrEmpty()) {
        add(CircleMemberTitle(visible = true))
      } else {
        addAll(visibleCircleMemberTitleList.map {
          (it as CircleMemberTitle).copy(visible = true)
        })
      }

      if (inVisibleCircleMemberTitleList.isNullOrEmpty()) {
        add(CircleMemberTitle(visible = false))
      } else {
        addAll(inVisibleCircleMemberTitleList.map {
          (it as CircleMemberTitle).copy(visible = false)
        })
      }
    }, pagination)
  }
}
