// Stand-in for the Giphy SDK (com.giphy.sdk:ui, not served by Maven Central): the SDK's global
// state; the app only clears its callback before opening the picker.
package com.giphy.sdk.ui

object Giphy {
    var callback: Any? = null
}
