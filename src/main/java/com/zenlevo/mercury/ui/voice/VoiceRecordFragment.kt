package com.zenlevo.mercury.ui.voice

/**
 * Recording length bounds in milliseconds. The minimum is 2 seconds, and the maximum is 300000 ms.
 */
private const val MIN_DURATION_MS = 2000L
private const val MAX_DURATION_MS = 5 * 60 * 1000L // Max 5 minutes
