/*
 * Builds a one-line preview of rich text. Each span carrying a block attachment is replaced with a
 * short label: a media kind, a link title, or a poll label. Spans are applied from last to first,
 * so each replacement, which changes the text length, leaves earlier offsets valid.
 */
package com.zenlevo.mercury.ui.richtext

import android.content.Context

import com.zenlevo.hermes.utils.truncate
import com.zenlevo.mercury.R
import com.zenlevo.mercury.db.EditingMedia
import com.zenlevo.mercury.db.toEditingMedia
import com.zenlevo.mercury.model.Blog
import com.zenlevo.mercury.model.oneLineCleanText
import com.zenlevo.mercurymodel.RichFormat
import com.zenlevo.mercurymodel.TypedAttachment

import java.util.UUID

// 用于blog的预览
fun Context.getBlogContentPreview(blog: Blog, muteAttachment: Boolean = false): String? {
    // Each media item gets a fresh random UUID key and is converted to EditingMedia.
    val map = (blog.mediaList ?: emptyList())
        .associateBy({ UUID.randomUUID().toString() }, { it.toEditingMedia() })

    return getPreviewTextForRichText(this, blog.content, blog.richFormat, map, muteAttachment)
}

fun getPreviewTextForRichText(context: Context, content: String?, richFormat: RichFormat?, editingMediaMap: Map<String, EditingMedia>, muteAttachment: Boolean = false): String? {
    if (content == null)
        return null

    // Without a format, no span replacement happens; the raw content is only cleaned to one line.
    if (richFormat == null)
        return content.oneLineCleanText()

    // Only the first 1000 characters are kept; spans reaching past that fail the bounds check
    // below and stay unreplaced.
    val sb = StringBuffer(content.truncate(1000))

    // Walks from the end, so assuming spans are ordered by start, replacing one never shifts a
    // span still to come.
    for (span in richFormat.inlineAttachmentSpans.reversed()) {
        val typedAttachment = span.data as TypedAttachment
        val replacedText = typedAttachment.takeBlockAttachment()?.let { it ->
            when (it) {
                is MediaAttachment -> {
                    val p = editingMediaMap.findEditingMedia(it as AttachmentWithMedia)
                    val editingMedia = p?.second

                    // Muted attachments and media with no matching entry become an empty string,
                    // which removes the span's text.
                    return@let when {
                        muteAttachment -> ""
                        editingMedia == null -> ""
                        editingMedia.isImage -> context.getString(R.string.chat_list_image)
                        editingMedia.isVideo -> context.getString(R.string.chat_list_video)
                        editingMedia.isAudio -> context.getString(R.string.chat_list_audio)
                        else -> ""
                    }
                }
                is LinkAttachment -> {
                    // Prefers the custom title, then the title, then the URL, and finally an empty
                    // string.
                    return@let it.customTitle ?: it.title ?: (it.url ?: "")
                }
                is PollAttachment -> {
                    return@let if (muteAttachment) "" else context.getString(R.string.poll_chat_list_poll)
                }
                else -> ""
            }
        }

        // Null means the span has no block attachment, and its text is left as it is.
        if (replacedText != null) {
            // The span must start inside the text, end no later than its end, and must not be reversed.
            if (sb.length > span.start && sb.length >= span.end && span.start <= span.end) {
                sb.replace(span.start, span.end, replacedText)
            }
        }
    }

    val s = sb.toString()

    return s.oneLineCleanText()
}
