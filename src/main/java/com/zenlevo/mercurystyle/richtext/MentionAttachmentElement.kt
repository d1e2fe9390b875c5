/*
 * Inline mention text with an edit flag and role-name prefix length.
 */
package com.zenlevo.mercurystyle.richtext

class MentionAttachmentElement(val text : String, val editMode : Boolean, val roleNameLength : Int) : InlineAttachmentElement
