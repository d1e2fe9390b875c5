/*
 * Wraps each attachment kind in a TypedAttachmentImpl with a matching tag, and unwraps it again by
 * that tag. The block and inline helpers narrow the unwrapped attachment further by kind and by
 * link style.
 */
package com.zenlevo.mercury.ui.richtext

import com.zenlevo.mercurymodel.TypedAttachment

fun LinkAttachment.makeTyped(): TypedAttachment = TypedAttachmentImpl(
    type = "link",
    link = this,
)

fun MediaAttachment.makeTyped(): TypedAttachment = TypedAttachmentImpl(
    type = "media",
    media = this,
)

fun PollAttachment.makeTyped(): TypedAttachment = TypedAttachmentImpl(
    type = "poll",
    poll = this,
)

/**
 * With no declared return type, this returns TypedAttachmentImpl rather than TypedAttachment.
 */
fun MentionAttachment.makeTyped() = TypedAttachmentImpl(
    type = "mention",
    mention = this,
)

fun WebBridgeAttachment.makeTyped() = TypedAttachmentImpl(
    type = "webBridge",
    webBridge = this,
)

/**
 * The slot is chosen by the tag, not by which field is non-null, so an unknown tag gives null. Any
 * other TypedAttachment, TypedAttachmentSelector included, throws.
 */
fun TypedAttachment.takeAttachment(): RichAttachment? = when (this) {
    is TypedAttachmentImpl -> when (type) {
        "link" -> link
        "media" -> media
        "poll" -> poll
        "mention" -> mention
        "webBridge" -> webBridge
        else -> null
    }

    else -> throw IllegalArgumentException("Failed requirement.")
}

/**
 * Because T is reified, the cast is checked, and a different attachment kind throws
 * ClassCastException instead of returning null.
 */
inline fun <reified T : RichAttachment> TypedAttachment.takeWithType(): T? = takeAttachment() as T?

fun TypedAttachment.takeBlockAttachment(): RichAttachment? = when (val attachment = takeAttachment()) {
    is MediaAttachment, is PollAttachment, is WebBridgeAttachment -> attachment
    is LinkAttachment -> attachment.takeIf { it.style == null }
    else -> null
}

/**
 * A link counts as inline only with style "inline", while block use needs a null style. A link
 * with any other style is neither block nor inline.
 */
fun TypedAttachment.takeInlineAttachment(): RichAttachment? = when (val attachment = takeAttachment()) {
    is LinkAttachment -> attachment.takeIf { it.style == "inline" }
    is MentionAttachment -> attachment
    else -> null
}
