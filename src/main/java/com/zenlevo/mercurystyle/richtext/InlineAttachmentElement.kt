/*
 * Closed set of element kinds an inline attachment can emit.
 */
package com.zenlevo.mercurystyle.richtext

sealed interface InlineAttachmentElement
