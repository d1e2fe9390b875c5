/*
 * Judges staleness from a Refreshable's latest load state, then refreshes one source or every
 * source of an owner.
 */
@file:JvmName("RefreshableKt")

package com.zenlevo.hermes.viewmodel

fun Refreshable.isStaleLoadState(thresholdMilli: Long): Boolean {
    // No state yet counts as stale.
    val state = this.refreshState.value ?: return true
    val ts = System.currentTimeMillis()
    return when (state) {
        is DeprecatedLoadState.LOADED -> {
            (ts - state.timestamp) > thresholdMilli
        }
        is DeprecatedLoadState.LOADING -> {
            // A load in progress is never stale, so refreshIfStale does not start another one.
            false
        }
        is DeprecatedLoadState.ERROR -> {
            (ts - state.timestamp) > thresholdMilli
        }
    }
}

fun RefreshablesOwner.refreshAll(hint: DeprecatedLoadState.Hint?) =
    allRefreshables.forEach {refreshable -> refreshable.refresh(hint) }

fun Refreshable.refreshIfStale(staleMilli: Long) {
    if (isStaleLoadState(staleMilli)) refresh(null)
}
