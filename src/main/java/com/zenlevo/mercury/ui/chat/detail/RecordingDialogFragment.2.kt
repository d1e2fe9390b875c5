package com.zenlevo.mercury.ui.chat.detail

const val MIN_RECORDING_DURATION_MS = 2000L
/**
 * Milliseconds: 5 × 60 × 1000 = 300,000 ms, five minutes.
 */
const val MAX_RECORDING_DURATION_MS = 5 * 60 * 1000L
const val MAX_STORYBOARD_UPLOAD_MS = 10 * 60 * 1000L
