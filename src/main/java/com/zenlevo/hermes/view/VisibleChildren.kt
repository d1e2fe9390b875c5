/*
 * Captures a view group's non-GONE children once, at construction, so stack layouts can index them
 * and order them by compression priority.
 */
package com.zenlevo.hermes.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

class VisibleChildren(viewGroup: ViewGroup) {
  private val children = viewGroup.children.filter { it.visibility != View.GONE }.toList()
  var childCount = children.size

  fun getChildAt(position: Int): View = children[position]

  fun getCompressionPrioritizedIndexesSmallToLarge(): List<Int> {
    // Sorts ascending and stably, so children with equal priority, including the 0 default, keep
    // their view order.
    return IntArray(childCount) { it }.map { it }.sortedBy { i ->
      (getChildAt(i).layoutParams as? StackLayout.LayoutParams)?.compressionPriority ?: 0f
    }
  }
}
