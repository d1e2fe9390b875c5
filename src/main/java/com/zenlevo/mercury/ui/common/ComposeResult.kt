/*
 * Builds a result Intent that carries a composed object's id under the COMPOSED_OBJECT_ID extra
 * key.
 */
package com.zenlevo.mercury.ui.common

import android.content.Intent

object ComposeResult {
    val COMPOSED_OBJECT_ID = "COMPOSED_OBJECT_ID"
    inline fun createData(objectId: Long) : Intent {
        return Intent().apply {
            putExtra(COMPOSED_OBJECT_ID, objectId)
        }
    }
}
