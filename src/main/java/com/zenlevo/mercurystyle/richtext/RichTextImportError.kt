/*
 * An import error's type and index, printed like "image[2]".
 */
package com.zenlevo.mercurystyle.richtext

data class RichTextImportError (
    val type: String,
    val index: Int
) {
    override fun toString(): String {
        return "$type[$index]"
    }
}
