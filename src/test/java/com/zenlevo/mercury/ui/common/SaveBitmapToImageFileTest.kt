/*
 * Checks under Robolectric that saving a blank 8-by-8 bitmap returns a path to a non-empty file
 * whose name ends in .jpg.
 */
package com.zenlevo.mercury.ui.common

import android.graphics.Bitmap
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SaveBitmapToImageFileTest {
    @Test
    fun savedFrameIsAJpegFileOnDisk() {
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        val path = bitmap.saveBitmapToImageFile(85)
        assertNotNull(path)
        // assertNotNull above fails first on a null path, so the !! here never throws.
        val file = File(path!!)
        assertTrue(file.isFile && file.length() > 0)
        assertTrue(file.name.endsWith(".jpg"))
    }
}
