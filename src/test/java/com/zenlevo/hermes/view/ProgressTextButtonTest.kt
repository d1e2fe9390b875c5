package com.zenlevo.hermes.view

import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProgressTextButtonTest {
    @Test
    fun progressHidesTheLabelAndTapsThenGivesThemBack() {
        val button = ProgressTextButton(ApplicationProvider.getApplicationContext())
        button.text = "Follow"
        button.setTextColor(Color.RED)
        button.setOnClickListener { }

        button.showProgress()
        assertTrue(button.isProgressing)
        assertFalse(button.isClickable)
        assertEquals(Color.TRANSPARENT, button.currentTextColor)

        button.hideProgress()
        assertFalse(button.isProgressing)
        assertTrue(button.isClickable)
        assertEquals(Color.RED, button.currentTextColor)
        assertEquals("Follow", button.text.toString())
    }

    @Test
    fun imageButtonHidesItsImageOnlyWhileWorking() {
        val button = ProgressImageButton(ApplicationProvider.getApplicationContext())
        button.setOnClickListener { }

        button.showProgress(true)
        assertEquals(0, button.imageAlpha)
        assertFalse(button.isClickable)

        button.setProgressing(false)
        assertEquals(255, button.imageAlpha)
        assertTrue(button.isClickable)
    }
}
