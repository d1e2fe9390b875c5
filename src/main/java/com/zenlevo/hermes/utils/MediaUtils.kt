/*
 * Resolves a content Uri to a file path by reading the MediaStore DATA column from the first row
 * of a query.
 */
package com.zenlevo.hermes.utils

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

class MediaUtils {
    companion object {
        fun getRealPathFromURI(context: Context, contentUri: Uri?): String? {
            return try {
                context.contentResolver.query(contentUri!!, arrayOf(MediaStore.Images.Media.DATA), null, null, null)
                    ?.use {
                        it.moveToFirst()
                        return@use it.getString(it.getColumnIndex(MediaStore.Images.Media.DATA))
                    }
            } catch (e: Exception) {
                // A null Uri fails the `!!`, and an empty result makes getString throw; both end
                // here as null, and a null cursor also yields null.
                null
            }
        }
    }
}
