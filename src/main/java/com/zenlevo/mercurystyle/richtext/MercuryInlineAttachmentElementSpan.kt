/*
 * Marker for element spans; it inherits MercurySpan and NoCopySpan.
 */
package com.zenlevo.mercurystyle.richtext

interface MercuryInlineAttachmentElementSpan: MercuryInlineAttachmentAffectingSpan
