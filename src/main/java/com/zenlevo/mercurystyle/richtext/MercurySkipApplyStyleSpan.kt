/*
 * Marker span with a once flag, defaulting to true.
 */
package com.zenlevo.mercurystyle.richtext

class MercurySkipApplyStyleSpan(
    val once: Boolean = true
) : MercurySpan
