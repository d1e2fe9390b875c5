/*
 * Marker spans that are also NoCopySpan, so copying the text does not carry them along.
 */
package com.zenlevo.mercurystyle.richtext

import android.text.NoCopySpan

interface MercuryInlineAttachmentAffectingSpan: MercurySpan, NoCopySpan
