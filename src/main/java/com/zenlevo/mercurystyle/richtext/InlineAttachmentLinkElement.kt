/*
 * Inline element carrying text that gets a link element span.
 */
package com.zenlevo.mercurystyle.richtext

class InlineAttachmentLinkElement(val text : String) : InlineAttachmentElement
