package com.zenlevo.mercury.ui.chat.view

import androidx.core.view.WindowInsetsAnimationCompat
import com.zenlevo.mercury.model.MentionCandidate
import com.zenlevo.mercury.model.MentionListPayload

/**
 * Keeps the first payload's other fields and joins every list in order, treating null lists as
 * empty. An empty outer list gives null.
 */
fun <ListItemT> List<MentionListPayload<ListItemT>>.combine()
    : MentionListPayload<ListItemT>? =
    firstOrNull()?.copy(list = flatMap { it.list ?: emptyList() })


/**
 * Uses the first running animation's progress, or 0 when none is running.
 */
fun List<WindowInsetsAnimationCompat>.fraction() : Float = getOrNull(0)?.fraction ?: 0f

// Splits the list into `size` groups by the index `grouped` returns;
// items whose index is outside the groups are dropped.
fun <T> List<T>.grouped(size: Int, grouped: (T) -> Int) : List<List<T>> =
    ArrayList<MutableList<T>>(size).also { list ->
        repeat(size) {
            list.add(mutableListOf())
        }
        // The index -1 makes getOrNull return null, so the item is dropped instead of throwing.
        forEach { each -> list.getOrNull(grouped(each))?.add(each) }
    }

// Roles come before users; each is ordered by how the word matches, non-matching candidates are left out.
fun List<MentionCandidate>.localSearch(word: String) =
    filter {
      it.Role != null
    }
        .grouped(2) {
          val name = it.Role?.name ?: "-"
          when {
            name.startsWith(word, true) -> 0
            name.endsWith(word, true) -> 1
            else -> -1
          }
        }
        .let { roleGrouped ->
          filter {
            it.User != null
          }.grouped( 4) {
            val socialId = it.User?.socialId ?: ""
            val nickname = it.User?.nickname ?: "-"
            // A user goes in the first group that matches: social id before nickname, prefix
            // before suffix.
            when {
              socialId.startsWith(word, true) -> 0
              socialId.endsWith(word, true) -> 1
              nickname.startsWith(word, true) -> 2
              nickname.endsWith(word, true) -> 3
              else -> -1
            }
          }.let {
            roleGrouped[0] + roleGrouped[1] + it[0] + it[1] + it[2] + it[3]
          }
        }
