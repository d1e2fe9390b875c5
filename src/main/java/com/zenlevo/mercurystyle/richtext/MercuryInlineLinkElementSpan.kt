/*
 * Underlines its range and keeps the link element it represents.
 */
package com.zenlevo.mercurystyle.richtext

import android.text.style.UnderlineSpan

class MercuryInlineLinkElementSpan(val element: InlineAttachmentLinkElement) : UnderlineSpan(), MercuryInlineAttachmentElementSpan
