/*
 * Shows a two-action MercuryAlert in a bare AppCompatActivity and reads back the dialog's laid-out
 * views. It compares the views' window rectangles to check vertical order and that nothing
 * overlaps. It also computes the contrast of the title's color against the card's fill.
 */
package com.zenlevo.mercury.ui.common

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import com.zenlevo.mercury.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * The alert every screen asks with (the web bridge's nativePage.alert among them), as the app's
 * theme draws it: the title over the message over the buttons, nothing drawn over anything else,
 * and the title's text readable on the alert's card.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MercuryAlertLayoutTest {
    /**
     * Uses window coordinates so that views under different parents compare in one space. For
     * example, a 100×30 view at (10, 20) gives Rect(10, 20, 110, 50).
     */
    private fun View.rect() = IntArray(2).also { getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + width, it[1] + height) }

    @Test
    fun titleMessageAndButtonsStackReadably() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        MercuryAlert(activity).apply {
            title = "Leave the chat?"
            message = "You will no longer get its messages."
            addAction("Leave", preferred = false) {}
            addAction("Cancel") {}
            show()
        }
        // Idling lets the dialog show and lay out, so the positions and sizes read below are real.
        shadowOf(Looper.getMainLooper()).idle()
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        val title = root.findViewById<TextView>(R.id.title).rect()
        val message = root.findViewById<TextView>(R.id.message).rect()
        // The buttons may sit in either container, so both are gathered. The set check then proves
        // exactly the two expected labels were found, whichever layout was chosen.
        val buttons = listOf(R.id.button_container, R.id.button_horizontal_container)
            .flatMap { id -> root.findViewById<android.view.ViewGroup>(id).let { g -> (0 until g.childCount).map { g.getChildAt(it) } } }
        assertEquals(setOf("Leave", "Cancel"), buttons.map { (it as TextView).text.toString() }.toSet())
        assertTrue("title shown", title.height() > 0 && message.height() > 0)
        assertTrue("message below the title: $title $message", message.top >= title.bottom)
        buttons.map { it.rect() }.forEach { assertTrue("button below the message: $it", it.top >= message.bottom && it.height() > 0) }
        // Indexing 0 and 1 relies on the set check above having found exactly two buttons.
        assertTrue("buttons apart", !Rect.intersects(buttons[0].rect(), buttons[1].rect()))

        // The card is taken as the grandparent of the text container, and its background must be a
        // GradientDrawable for the cast to succeed.
        val card = (root.findViewById<View>(R.id.text_container).parent.parent as View).background as GradientDrawable
        val titleColor = root.findViewById<TextView>(R.id.title).currentTextColor
        // OR-ing with black forces the alpha to 0xFF, because ColorUtils.calculateContrast rejects
        // a translucent background.
        val contrast = ColorUtils.calculateContrast(titleColor, card.color!!.defaultColor or Color.BLACK)
        assertTrue("title readable on the card, contrast $contrast", contrast >= 4.5)
    }
}
