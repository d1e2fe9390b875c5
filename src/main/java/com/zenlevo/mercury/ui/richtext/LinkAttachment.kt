/*
 * Defines the parcelable link attachment model and two transforms that build a RichTextPiece from
 * a RichFormat plus its text. onlyLinkRichTextPiece crops text to a line budget, then strips every
 * attachment span that is not an inline link, turning non-inline links into inline ones whose url
 * is written into the text; replaceInRange keeps text, paragraph and attachment spans aligned
 * after each edit. removeByRanges walks precomputed span changes, keeping, converting or blanking
 * spans with zero-width characters while tracking offset drift. Both pass the error text through
 * unchanged.
 */
package com.zenlevo.mercury.ui.richtext

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.zenlevo.hermes.utils.ZERO_WIDTH_CHAR
import com.zenlevo.mercurymodel.MercuryParagraphStyle
import com.zenlevo.mercurymodel.MercuryTextStyle
import com.zenlevo.mercurymodel.RichFormat
import com.zenlevo.mercurymodel.RichSpan
import com.zenlevo.mercurymodel.TypedAttachment

/**
 * Every field has a default, so a link can be built from only the values a caller has; mediaRefId
 * and editingMediaId satisfy AttachmentWithMedia.
 */
@Parcelize
data class LinkAttachment(
    val style: String? = null,
    val customTitle: String? = null,
    val url: String? = null,
    val title: String? = null,
    override val mediaRefId: Long = 0L,
    override val editingMediaId: String = ""
) : Parcelable, AttachmentWithMedia {
    companion object {
        /**
         * Same string as the type passed to TypedAttachmentImpl in onlyLinkRichTextPiece, which
         * writes the literal rather than this constant.
         */
        const val TYPE = "link"
    }

    object Style {
        const val INLINE = "inline"
    }
}

fun RichFormat.onlyLinkRichTextPiece(
    content: String,
    errorPrefix: String,
    showLineCount: Int = 5,
): RichTextPiece {
    // A leading line break is swapped for ZERO_WIDTH_CHAR; since content starts with '\n', indexOf
    // returns 0 and only that first character is replaced, e.g. "\nab" becomes ZERO_WIDTH_CHAR
    // followed by "ab".
    var cropContent = if (content.firstOrNull() == '\n'){
        val zeroWidthChar = ZERO_WIDTH_CHAR
        val index = content.indexOf("\n")
        if (index >= 0){
            content.replaceRange(index..index, zeroWidthChar).toString()
        }else{
            content
        }
    } else{
        content
    }
    var cropIndex = 0
    var newLines = 0
    // Scans forward counting line breaks; a '\n' at the end index of a non-link attachment span is
    // not counted, so breaks right after media do not use up the budget.
    while (true){
        if (cropContent.getOrNull(cropIndex) == null){
            break
        }
        if (cropContent[cropIndex] == '\n'){
            val attachmentSpan = inlineAttachmentSpans.firstOrNull { it.end == cropIndex }
            if (attachmentSpan == null || attachmentSpan.data.takeAttachment() is LinkAttachment){
                newLines = newLines.inc()
            }
        }
        // Stops on the (showLineCount + 1)th counted break, which the crop below excludes; with
        // the default 5, "a\nb\nc\nd\ne\nf\ng" is cut before its sixth break, keeping "a" through
        // "f". If the text runs out first, cropIndex equals its length and nothing is cut.
        if (newLines >= showLineCount + 1){
            break
        }
        cropIndex = cropIndex.inc()
    }
    // Spans are kept by start alone, so a span starting inside the crop may still end past
    // cropIndex.
    val newTextFormatting = textSpans.filter { it.start <= cropIndex }.toMutableList()
    val newParagraphFormatting = paragraphSpans.filter { it.start <= cropIndex }.toMutableList()
    val newAttachments = inlineAttachmentSpans.filter { it.start <= cropIndex }.toMutableList()
    val stringBuilder = StringBuilder(cropContent.subSequence(0,cropIndex))
    // Repeatedly removes one attachment that is not an inline LinkAttachment until none remain;
    // each pass deletes one such span and adds at most an inline one, so the loop ends.
    while (true){
        val mediaAttachmentItem = newAttachments.find {
            val attachment = it.data.takeAttachment()
            attachment !is LinkAttachment || attachment.style != "inline"
        }
        if (mediaAttachmentItem == null){
            break
        }
        val start = mediaAttachmentItem.start
        val end = mediaAttachmentItem.end
        val richAttachment = mediaAttachmentItem.data.takeAttachment()
        newAttachments.remove(mediaAttachmentItem)
        // A non-inline link keeps the span's first character and replaces the rest with its url,
        // then is re-added as an inline link over that character plus the url; e.g. start 10, end
        // 12 and a 7-character url put the url at 11..17 and give a new span from 10 to 18.
        if (richAttachment is LinkAttachment) {
            val uri = richAttachment.url ?: ""
            stringBuilder.replaceInRange(
                newTextFormatting,
                newParagraphFormatting,
                newAttachments,
                start + 1,
                end,
                uri
            )
            newAttachments.add(
                RichSpan(
                    start,
                    uri.length + start + 1,
                    TypedAttachmentImpl("link", LinkAttachment(style = "inline", url = uri))
                )
            )
        } else {
            // Any other attachment is deleted together with the character right after its end.
            stringBuilder.replaceInRange(
                newTextFormatting,
                newParagraphFormatting,
                newAttachments,
                start,
                end + 1,
                ""
            )
        }
    }
    return RichTextPiece(
        errorPrefix,
        stringBuilder.toString(),
        copy(
            textSpans = newTextFormatting.toList(),
            paragraphSpans = newParagraphFormatting.toList(),
            inlineAttachmentSpans = newAttachments
        )
    )
}

// Replaces [start, end) with str and shifts every span that starts after start by the length difference.
private fun StringBuilder.replaceInRange(
    newTextFormatting: MutableList<RichSpan<MercuryTextStyle>>,
    newParagraphFormatting: MutableList<RichSpan<MercuryParagraphStyle>>,
    newAttachments: MutableList<RichSpan<TypedAttachment>>,
    start: Int,
    end: Int,
    str: String,
) {
    this.replace(start, end, str)
    // dif is positive when the text shrinks; replacing 1 character with 7 gives dif -6, moving
    // later spans 6 to the right. Spans starting at or before start keep their offsets even if
    // they overlap the edited range.
    val dif = (end - start) - str.length
    for (i in newTextFormatting.indices) {
        if (newTextFormatting[i].start > start){
            newTextFormatting[i] =
                newTextFormatting[i].copy(start = newTextFormatting[i].start - dif, end = newTextFormatting[i].end - dif)
        }
    }
    for (i in newParagraphFormatting.indices) {
        if (newParagraphFormatting[i].start > start){
            newParagraphFormatting[i] =
                newParagraphFormatting[i].copy(start = newParagraphFormatting[i].start - dif, end = newParagraphFormatting[i].end - dif)
        }
    }
    for (i in newAttachments.indices) {
        if (newAttachments[i].start > start){
            newAttachments[i] =
                newAttachments[i].copy(start = newAttachments[i].start - dif, end = newAttachments[i].end - dif)
        }
    }
}

/**
 * Applies precomputed per-span changes to content: a dif of 0 keeps the span, -1 turns it into an
 * inline link whose url is inserted after it, and any other value removes the span, leaving one
 * zero-width character in its place. Only inlineAttachmentSpans are rebuilt; text and paragraph
 * spans are copied unchanged.
 */
fun RichFormat.removeByRanges(
    difSpans: List<AttachmentSpansWithDif>,
    content: String,
    error: String,
): RichTextPiece {
    // With nothing to change, the original content and format are returned as they are.
    if (difSpans.isEmpty()){
        return RichTextPiece(
            error,
            content,
            this
        )
    }
    // dif is the running amount subtracted from later span offsets, while insertItems maps
    // original content indices into newContent; both accumulate across entries in list order.
    var dif = 0
    val newAttachments = mutableListOf<RichSpan<TypedAttachment>>()
    val newContent = StringBuilder(content)
    var newLineIndex = -1
    // Number of zero-width replacements made for removed spans
    var replacedCount = 0
    // Number of characters inserted for link urls
    var insertItems = 0
    difSpans.forEach { spanWithDif ->
        when (spanWithDif.dif){
            0 -> {
                // When a kept span would land at offset 1, the character at index replacedCount is
                // set to zero-width and the span moves back by one more.
                if (spanWithDif.span.start - dif == 1) {
                    newContent.replace(replacedCount, replacedCount + 1, "\u200b")
                    dif = dif.inc()
                }
                newAttachments.add(
                    RichSpan(
                        spanWithDif.span.start - dif,
                        spanWithDif.span.end - dif,
                        spanWithDif.span.data
                    )
                )
            }
            -1 -> {
                if (spanWithDif.span.start - dif == 1) {
                    newContent.replace(replacedCount, replacedCount + 1, "\u200b")
                    dif = dif.inc()
                }
                // A non-link attachment here yields an empty url, so the span is re-created as an
                // inline link with no inserted text.
                val url = (spanWithDif.span.data.takeAttachment() as? LinkAttachment)?.url ?: ""
                // The link url is written into the text after the span
                newAttachments.add(
                    RichSpan(
                        spanWithDif.span.start - dif,
                        spanWithDif.span.end - dif + url.length,
                        (LinkAttachment(style = "inline", url = url)).makeTyped()
                    )
                )
                // The insert point is the original end plus earlier insertions; afterwards dif
                // drops by the url length so later spans shift right by it.
                newContent.insert(spanWithDif.span.end + insertItems, url)
                dif -= url.length
                insertItems += url.length
            }
            else -> {
                // Line breaks around a removed span are replaced with zero-width characters
                if (spanWithDif.span.start != 0){
                    if (content.length > spanWithDif.span.start - 1) {
                        // newLineIndex holds the following break already blanked for the previous
                        // removed span, so a break shared by two adjacent removed spans is
                        // replaced and counted once.
                        if (content[spanWithDif.span.start - 1] == '\n' && newLineIndex != spanWithDif.span.start + insertItems - 1) {
                            newContent.replace(
                                spanWithDif.span.start + insertItems - 1,
                                spanWithDif.span.start + insertItems,
                                "\u200b"
                            )
                            replacedCount = replacedCount.inc()
                            dif = dif.inc()
                        }
                    }
                }
                // The length guard skips the following-break check when the span sits at the end
                // of content.
                if (content.length > spanWithDif.span.start + 1) {
                    if (content[spanWithDif.span.start + 1] == '\n'){
                        newContent.replace(spanWithDif.span.start + insertItems + 1, spanWithDif.span.start + insertItems + 2, "\u200b")
                        replacedCount = replacedCount.inc()
                        dif = dif.inc()
                        newLineIndex = spanWithDif.span.start + insertItems + 1
                    }
                }
                // The whole span range collapses to one zero-width character and its attachment is
                // not carried into newAttachments; dif then grows by the entry's own dif value.
                newContent.replace(
                    spanWithDif.span.start + insertItems,
                    spanWithDif.span.end + insertItems,
                    "\u200b"
                )
                dif += spanWithDif.dif
                replacedCount = replacedCount.inc()
            }
        }
    }
    return RichTextPiece(
        error,
        newContent.toString(),
        copy(
            inlineAttachmentSpans = newAttachments
        )
    )
}
