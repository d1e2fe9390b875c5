/*
 * Carries a numeric stream error code and an optional cause, and turns that code into a localized
 * message for display.
 */
package com.zenlevo.mercury.model

import android.content.Context
import com.zenlevo.mercury.R

class StreamException(
    val code: Int,
    val throwable: Throwable? = null,
) : Exception() {

    fun localizedMessage(context: Context, skipTimeLeft: Long?): String? {
        // A null or negative skip time is treated as 0. For example, -3 becomes 0, so the plain
        // message is returned without the skip wording.
        var skipTimeLeft = skipTimeLeft ?: 0L
        if (skipTimeLeft < 0) {
            skipTimeLeft = 0
        }
        return when (code) {
            // Uses the cause's own message when a cause exists, and the generic unknown-error
            // string otherwise.
            1 -> (if (throwable != null) throwable.message else context.getString(R.string.screening_room_impr2_play_item_unknown_error))
                .run {
                    if (skipTimeLeft > 0) {
                        context.getString(R.string.screening_room_impr2_play_item_error_skip, this, skipTimeLeft)
                    } else {
                        this
                    }
                }
            2 -> context.getString(R.string.screening_room_impr2_play_item_offline).run {
                if (skipTimeLeft > 0) {
                    context.getString(R.string.screening_room_impr2_play_item_error_skip, this, skipTimeLeft)
                } else {
                    this
                }
            }
            3 -> context.getString(R.string.screening_room_this_video_has_been_disabled).run {
                if (skipTimeLeft > 0) {
                    context.getString(R.string.screening_room_impr2_play_item_error_skip, this, skipTimeLeft)
                } else {
                    this
                }
            }
            // These codes put the code number itself into the message. Any code not listed here
            // returns null.
            1008005, 1008006, 1008007, 1008008, 1008010 -> context.getString(R.string.screening_room_failed_to_load, code)
            1008001, 1008003 -> context.getString(R.string.screening_room_failed_to_play, code)
            1008016 -> context.getString(R.string.screening_room_failed_to_seek, code)
            else -> null
        }
    }
}
