/*
 * Saves an in-memory image by wrapping its bytes in a stream and passing them on to
 * saveInputStream.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import androidx.fragment.app.Fragment
import com.zenlevo.mercury.ui.common.saveInputStream
import java.io.ByteArrayInputStream

fun saveImage(
    fragment: Fragment,
    imageBytes: ByteArray,
    extension: String,
    isStatic: Boolean,
    name: String
) {
    // requireActivity throws IllegalStateException when the fragment is not attached to an
    // activity.
    saveInputStream(
        fragment.requireActivity(),
        ByteArrayInputStream(imageBytes),
        extension,
        isStatic,
        name
    )
}
