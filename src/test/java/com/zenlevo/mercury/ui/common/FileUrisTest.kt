package com.zenlevo.mercury.ui.common

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayInputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileUrisTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun copiesTheStreamIntoTheFolderUnderTheExtension() {
        val folder = File(context.filesDir, "picked")
        val bytes = byteArrayOf(7, 1, 2, 3)

        val file = File(context.createFileUriFromInputStream(ByteArrayInputStream(bytes), "gif", folder).path!!)

        assertEquals(folder, file.parentFile)
        assertTrue(file.name.endsWith(".gif"))
        assertArrayEquals(bytes, file.readBytes())
    }

    @Test
    fun withoutAFolderTheCopyGoesToTheCache() {
        val file = File(context.createFileUriFromInputStream(ByteArrayInputStream(byteArrayOf(1)), "jpg", null).path!!)

        assertEquals(context.cacheDir, file.parentFile)
    }
}
