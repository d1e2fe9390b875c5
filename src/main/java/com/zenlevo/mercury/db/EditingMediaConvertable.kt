/*
 * Lets a type turn itself into an EditingMedia.
 */
package com.zenlevo.mercury.db

interface EditingMediaConvertable {
    fun toEditingMedia(): EditingMedia
}
