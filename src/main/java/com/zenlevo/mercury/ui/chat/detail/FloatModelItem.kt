package com.zenlevo.mercury.ui.chat.detail

/**
 * What floats above the chat room's bottom input bar: the small note, the sticker, recording or
 * plus panel, or the media panel (alone or with the small note).
 */
enum class FloatModelItem {
    SMALL_NOTE,
    SMALL_NOTE_MEDIA,
    STICKER,
    RECORD,
    PLUS,
    MEDIA,
}
