// Stand-in for the Giphy SDK (com.giphy.sdk:ui, not served by Maven Central): the picker themes.
package com.giphy.sdk.ui.themes

enum class GPHTheme {
    Automatic, Light, Dark
}
