package com.zenlevo.mercury.repository

/**
 * File-private, so only code in this file can use it.
 */
private const val TYPE_PREFIX = "LocalValueStore#"
