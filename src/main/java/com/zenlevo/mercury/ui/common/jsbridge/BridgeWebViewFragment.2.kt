package com.zenlevo.mercury.ui.common.jsbridge

import android.webkit.WebView
import com.zenlevo.hermes.nav.EventKey
import com.zenlevo.hermes.nav.isEmbeddedInViewPager
import com.zenlevo.mercury.utils.Insets
import kotlin.math.roundToInt

val kMaxNumOfWebSuite = 3

val ON_NEED_REFRESH_USER = EventKey<Map<String, Any>>("ON_NEED_REFRESH_USER")

fun WebView.dispatchInsetEvent(insets: Insets) {
    val scale = this.context.resources.displayMetrics.density
    // Pixel insets are divided by density to get CSS pixels. For example, 66 px at density 2.75
    // gives 24. Top is reported as 0 when embedded in a ViewPager.
    val top = if (this.isEmbeddedInViewPager) 0 else (insets.top / scale).roundToInt()
    val bottom = (insets.bottom / scale).roundToInt()
    val imeBottom = (insets.imeBottom / scale).roundToInt()
    val statusBarTop = (insets.statusBarTop / scale).roundToInt()

    // The insets are kept on window so scripts loaded later can read them, and the event notifies
    // current listeners.
    evaluateJavascript(
        //language=JavaScript
        """
            (function() {
                const safeAreaInsets = {
                    top: $top,
                    bottom: $bottom,
                    imeBottom: $imeBottom,
                    statusBarTop: $statusBarTop,
                }
                window.safeAreaInsets = safeAreaInsets
                window.dispatchEvent(
                    new CustomEvent("safeAreaInsetsDidChange",
                        {detail: safeAreaInsets}));
            })();
            """.trimIndent()
    ) { result ->
        if (result != "null") {
            // The function returns undefined, which the callback receives as the string "null", so
            // a normal run logs nothing.
            logd { "Javascript result $result" }
        }
    }
}
