/*
 * Attaches pending floating-window tasks for an activity by retrying each time its window gains
 * focus. Attaching counts as ready only while the activity is resumed, has window focus and is not
 * finishing.
 */
package com.zenlevo.hermes.view

import androidx.lifecycle.Lifecycle
import com.zenlevo.hermes.nav.NavActivity
import com.zenlevo.hermes.utils.PrefStore

class ActivityFloatingWindowManager(
  context: NavActivity,
  prefStore: PrefStore,
  coordinator: FloatingWindowCoordinator
) : FloatingWindowManager<NavActivity>(context, prefStore, coordinator) {

  init {

    context.broadcaster.addEventListener(
      NavActivity.ON_WINDOW_FOCUS_CHANGED,
      context,
      { focused ->

        if (focused as Boolean) {

          attachPendingTasksIfOk()
        }
      },
    )
  }

  override fun isReadyToAttach(): Boolean =
    context.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && context.hasWindowFocus() && !context.isFinishing
}
