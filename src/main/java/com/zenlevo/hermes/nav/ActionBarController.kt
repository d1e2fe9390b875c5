package com.zenlevo.hermes.nav

import com.zenlevo.hermes.R

/**
 * Only indexes 0 to 3 get their own ids. Any other index, including a negative one, shares the
 * fallback id.
 */
private fun getMiddleId(index: Int) = when (index) {
    0 -> R.id.action_bar_middle_item_0
    1 -> R.id.action_bar_middle_item_1
    2 -> R.id.action_bar_middle_item_2
    3 -> R.id.action_bar_middle_item_3
    else -> R.id.action_bar_middle_item_other
}

/**
 * Same mapping as getMiddleId, for end items.
 */
private fun getEndId(index: Int) = when (index) {
    0 -> R.id.action_bar_end_item_0
    1 -> R.id.action_bar_end_item_1
    2 -> R.id.action_bar_end_item_2
    3 -> R.id.action_bar_end_item_3
    else -> R.id.action_bar_end_item_other
}

/**
 * Same mapping as getMiddleId, for start items.
 */
private fun getStartId(index: Int) = when (index) {
    0 -> R.id.action_bar_start_item_0
    1 -> R.id.action_bar_start_item_1
    2 -> R.id.action_bar_start_item_2
    3 -> R.id.action_bar_start_item_3
    else -> R.id.action_bar_start_item_other
}
