package com.zenlevo.mercury.utils

/**
 * Spans implementing this can be considered safe to keep working
 * with whatever amount of span characters their range covers, at least
 * when it comes to getting ellipsized.
 */
interface EllipsisSafeSpan
