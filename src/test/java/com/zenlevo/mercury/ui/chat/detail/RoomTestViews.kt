package com.zenlevo.mercury.ui.chat.detail

import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import com.zenlevo.hermes.utils.DefaultController
import com.zenlevo.mercury.ui.common.jsbridge.JavaScriptHook
import java.time.Duration
import java.util.Base64
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf

// The waits, taps, view lookups, web page bridge calls and followed links that the screen tests share.

internal fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

/**
 * The app's tap throttle is a static that outlives a test while the host's clock starts over: a
 * test calls this to start with no tap throttled, as a fresh process does.
 */
internal fun clearTapThrottle() =
    (DefaultController::class.java.getDeclaredField("lastExecutedTimeMap").also { it.isAccessible = true }
        .get(null) as MutableMap<*, *>).clear()

/** Whether a user could touch the view: shown, with a size, its centre inside the window. */
internal fun touchable(view: View): Boolean {
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val x = at[0] + view.width / 2
    val y = at[1] + view.height / 2
    return view.isShown && view.width > 0 && view.height > 0 && x in 0 until view.rootView.width && y in 0 until view.rootView.height
}

/**
 * A user's tap at the view's centre (down and up, through its window), after the one check every
 * tap makes: a user could touch the view there (shown, with a size, its centre inside the window).
 */
internal fun tap(view: View) {
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val root = view.rootView
    val x = at[0] + view.width / 2f
    val y = at[1] + view.height / 2f
    check(touchable(view)) {
        "no user could touch ${view.javaClass.simpleName}#${runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()}: " +
            "shown=${view.isShown} ${view.width}x${view.height} at ${at.toList()} in ${root.width}x${root.height}"
    }
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0).also { it.source = InputDevice.SOURCE_TOUCHSCREEN })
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

/** window.<hook>.postMessage of one of a web page's backend calls; the reply the app hands to window.onNativeReturn. */
internal fun bridge(web: WebView, action: String, url: String, body: JSONObject? = null): JSONObject {
    val id = System.nanoTime()
    val params = listOfNotNull("string:$url", body?.let { "string:$it" })
    (shadowOf(web).getJavascriptInterface("backend") as JavaScriptHook)
        .postMessage(JSONObject().put("action", action).put("id", id).put("params", JSONArray(params)).toString())
    return waitFor {
        Regex("onNativeReturn\\(`([^`]*)`\\)").find(shadowOf(web).lastEvaluatedJavascript.orEmpty())
            ?.let { JSONObject(String(Base64.getDecoder().decode(it.groupValues[1]))).takeIf { r -> r.getLong("id") == id } }
    }
}

/** A link the page in a web view follows (a tap on it, in its main frame), as the web engine reports it to the view's client. */
internal fun request(url: String) = object : WebResourceRequest {
    override fun getUrl(): Uri = Uri.parse(url)
    override fun isForMainFrame() = true
    override fun isRedirect() = false
    override fun hasGesture() = true
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
}
