// Stand-in for the Giphy SDK (com.giphy.sdk:ui, not served by Maven Central): the picker's tabs.
package com.giphy.sdk.ui

enum class GPHContentType {
    gif, sticker, text, emoji, recents, clips
}
