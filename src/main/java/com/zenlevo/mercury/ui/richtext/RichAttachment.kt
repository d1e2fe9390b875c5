/*
 * Sealed marker type shared by the kinds of attachment in rich text.
 */
package com.zenlevo.mercury.ui.richtext

sealed interface RichAttachment
