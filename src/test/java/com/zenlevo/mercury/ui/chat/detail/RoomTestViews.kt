package com.zenlevo.mercury.ui.chat.detail

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import org.robolectric.Shadows.shadowOf

// The waits, taps and view lookups that the chat room's screen tests share.

internal fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

/** A tap on the view, or on the nearest of its parents that takes clicks. */
internal fun tap(view: View) {
    var target: View? = view
    while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
    target!!.performClick()
    idle()
}

/** Runs the main looper (its clock with the real one) until block gives a value, for at most ten seconds. */
internal fun <T : Any> waitFor(block: () -> T?): T {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        block()?.let { return it }
        Thread.sleep(20)
    }
    error("timed out")
}

internal fun View.findText(text: String): View? = when {
    visibility != View.VISIBLE -> null
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
    else -> null
}

internal fun View.findId(id: Int): View? = when {
    this.id == id && visibility == View.VISIBLE -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findId(id) }
    else -> null
}
