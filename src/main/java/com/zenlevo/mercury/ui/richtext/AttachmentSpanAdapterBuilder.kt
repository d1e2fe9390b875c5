/*
 * Maps a typed attachment to the span adapter that renders it, choosing by the concrete type
 * returned from takeAttachment or takeInlineAttachment. The edit and view mention builders handle
 * mentions and hand every other inline attachment to inlineAttachmentSpanAdapterBuilder. Any type
 * with no matching branch becomes an UnknownAttachmentSpanAdapter wrapping the original typed
 * attachment.
 */
package com.zenlevo.mercury.ui.richtext

import com.zenlevo.mercury.db.toEditingMedia
import com.zenlevo.mercurymodel.Media
import com.zenlevo.mercurymodel.TypedAttachment
import com.zenlevo.mercurystyle.richtext.AttachmentSpanAdapter

/**
 * A link whose style equals "inline" becomes an inline link; any other style, including null,
 * becomes a block link.
 */
fun allAttachmentSpanAdapterBuilder(typedAttachment: TypedAttachment, mediaList: List<Media>?): AttachmentSpanAdapter {

    return when (val rich = typedAttachment.takeAttachment()) {
        is LinkAttachment -> {
            if (rich.style == "inline") {
                // The shown text prefers customTitle, then title, then an empty string; for
                // example, a null customTitle and a title of "Docs" give "Docs".
                InlineLinkAttachmentSpanAdapter(
                    rich.customTitle ?: rich.title ?: "", rich.url.orEmpty()
                )
            } else {
                // Media is null when mediaList is null or no entry's mediaId equals mediaRefId;
                // with duplicate ids, the first match wins.
                BlockLinkAttachmentSpanAdapter(
                    rich.url, rich.title ?: "", rich.customTitle ?: "",
                    mediaList?.firstOrNull { it.mediaId == rich.mediaRefId }?.toEditingMedia(),
                    rich.editingMediaId
                )
            }
        }

        is MediaAttachment -> {
            // Unlike the block link, a missing match still yields media here, built from a default
            // Media instead of null.
            MediaAttachmentSpanAdapter(
                // Falls back to an empty media when no matching one is found
                (mediaList?.firstOrNull { it.mediaId == rich.mediaRefId } ?: Media()).toEditingMedia(),
                rich.editingMediaId,
                rich.link
            )
        }

        else -> {
            UnknownAttachmentSpanAdapter(typedAttachment)
        }
    }
}

fun inlineAttachmentMentionSpanAdapterBuilderForEdit(
    typedAttachment: TypedAttachment, content: String?
): AttachmentSpanAdapter {
    return when (val rich = typedAttachment.takeInlineAttachment()) {
        is MentionAttachment -> {
            // A mention needs its content text, so null content drops to the unknown adapter.
            if (content == null) {
                UnknownAttachmentSpanAdapter(typedAttachment)
            } else {
                AtMentionAttachmentSpanAdapter.create(rich, content)
            }
        }

        else -> {
            // Only links get a real adapter on this path, since it goes through
            // inlineAttachmentSpanAdapterBuilder.
            inlineAttachmentSpanAdapterBuilder(typedAttachment, content)
        }
    }
}

fun inlineAttachmentMentionSpanAdapterBuilderForView(
    typedAttachment: TypedAttachment, content: String?
): AttachmentSpanAdapter {
    return when (val rich = typedAttachment.takeInlineAttachment()) {
        is MentionAttachment -> {
            if (content == null) {
                UnknownAttachmentSpanAdapter(typedAttachment)
            } else {
                // Identical to the edit builder except that editMode = false is passed.
                AtMentionAttachmentSpanAdapter.create(rich, content, editMode = false)
            }
        }

        else -> {
            inlineAttachmentSpanAdapterBuilder(typedAttachment, content)
        }
    }
}

/**
 * content is accepted but never read; only links map to a real adapter.
 */
fun inlineAttachmentSpanAdapterBuilder(
    typedAttachment: TypedAttachment, content: String?
): AttachmentSpanAdapter {
    return when (val rich = typedAttachment.takeInlineAttachment()) {
        is LinkAttachment -> {
            InlineLinkAttachmentSpanAdapter(rich.customTitle ?: rich.title ?: "", rich.url ?: "")
        }

        else -> {
            UnknownAttachmentSpanAdapter(typedAttachment)
        }
    }
}

/**
 * Reads takeAttachment instead of takeInlineAttachment and ignores style, so even a block-styled
 * link renders inline.
 */
fun inlineAttachmentSpanAdapterBuilderAnyStyle(
    typedAttachment: TypedAttachment, content: String?
): AttachmentSpanAdapter {
    return when (val rich = typedAttachment.takeAttachment()) {
        is LinkAttachment -> {
            InlineLinkAttachmentSpanAdapter(rich.customTitle ?: rich.title ?: "", rich.url ?: "")
        }

        else -> {
            UnknownAttachmentSpanAdapter(typedAttachment)
        }
    }
}
