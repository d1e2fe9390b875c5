package com.zenlevo.mercury.ui.common

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Forces the poll panel to show its result.
 */
internal suspend fun emitShowResult(forceShowResult: MutableStateFlow<Boolean>)
{
  // StateFlow ignores an equal value, so repeated calls emit only once.
  forceShowResult.emit(true)
}
