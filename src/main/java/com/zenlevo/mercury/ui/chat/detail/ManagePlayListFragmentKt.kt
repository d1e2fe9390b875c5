/*
 * Data-binding adapters for a playlist row: one writes "source - uploader nickname" into a
 * TextView, the other picks the row's origin icon. Both skip a null item, so the view keeps
 * whatever it showed before.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter

import com.zenlevo.mercury.R
import com.zenlevo.mercury.model.PlayItem

@BindingAdapter("videoInfo")
fun TextView.videoInfo(videoInfo: PlayItem?) {
    videoInfo?.let {
        // For other types, an empty or null playSourceAuthorName falls back to the YouTube label.
        // A null nickname is formatted by %s as the text "null", giving for example "Local file -
        // null".
        text = when (videoInfo.itemType) {
            // item type 1 is an uploaded local file
            1 -> {
                String.format(
                    "%s - %s",
                    context.getString(R.string.screening_room_local_file),
                    videoInfo.author?.nickname
                )
            }
            else -> {
                String.format(
                    "%s - %s",
                    if (videoInfo.playSourceAuthorName.isNullOrEmpty()) {
                        context.getString(R.string.screening_room_youtube)
                    } else {
                        videoInfo.playSourceAuthorName
                    },
                    videoInfo.author?.nickname
                )
            }
        }
    }
}

@BindingAdapter("videoOrigin", "isFromSender")
fun ImageView.videoOrigin(playItem: PlayItem?, sender: Long?) {
    playItem?.let {
        // The item counts as available when the bound sender equals the item's uid, or when
        // isAuthorAvailable is exactly true; a null isAuthorAvailable counts as false. Type 1 then
        // maps to the local-file icons and every other type to the YouTube icons.
        val drawRes = if (sender == playItem.uid || playItem.isAuthorAvailable == true) {
            when (playItem.itemType) {
                1 -> {
                    R.drawable.video_type_local_file
                }
                else -> {
                    R.drawable.video_type_youtube
                }
            }
        } else {
            when (playItem.itemType) {
                1 -> {
                    R.drawable.video_type_local_unavailable
                }
                else -> {
                    R.drawable.video_type_youtube_unavailable
                }
            }
        }
        setImageResource(drawRes)
    }
}
