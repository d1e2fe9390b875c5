package com.zenlevo.mercury.ui.chat

import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.requireClient

/**
 * Errors are reported, not rethrown; only a second handleError failure reaches the caller.
 */
internal suspend fun ActivityInputFragment.startRolePlayV2Launch() {
  try {
    requireClient().startRolePlayV2(safeArgs.threadId)
  } catch (e: Exception) {
    // A failure while reporting the error is reported as well.
    try {
      handleError(e)
    } catch (handlingError: Exception) {
      handleError(handlingError)
    }
  }
}
