package com.zenlevo.mercury.ui.app

const val NOTIFY = 1

/**
 * This equals Int.MIN_VALUE, the smallest value an Int holds.
 */
const val MEDIA_ERROR_SYSTEM: Int = -2147483648
