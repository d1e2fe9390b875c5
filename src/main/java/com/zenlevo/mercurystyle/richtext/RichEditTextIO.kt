/*
 * Converts between a RichFormat model (text-style, paragraph-style and inline-attachment ranges
 * given as offsets) and spans on a TextView's text. The import functions set a tag flag, reset the
 * text, run a caller-supplied preprocessor, then apply the format and request paragraph effects.
 * Applying fills the gaps between style ranges with default-style spans and records bad ranges as
 * RichTextImportError entries instead of throwing. Export reads the exportable spans back and
 * keeps only non-empty, non-default ranges, which undoes the default gap filling of import.
 * safeSetSpan clamps and checks the offsets for most of these span placements.
 */
package com.zenlevo.mercurystyle.richtext

import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.widget.TextView
import com.zenlevo.mercurymodel.Media
import com.zenlevo.mercurymodel.MercuryParagraphStyle
import com.zenlevo.mercurymodel.MercuryTextStyle
import com.zenlevo.mercurymodel.RichFormat
import com.zenlevo.mercurymodel.RichSpan
import com.zenlevo.mercurymodel.TypedAttachment
import com.zenlevo.mercurystyle.R

/**
 * Expects textSpans and paragraphSpans sorted by start and not overlapping, and walks each list
 * with a cursor. Example: text of length 10 with one text span 2..5 gets default 0..2, styled 2..5
 * and default 5..10. The attachment builder receives the covered substring. The returned list is
 * empty when every range was applied unclamped.
 */
fun TextView.applyRichFormat(
    richFormat: RichFormat?,
    spannable: Spannable,
    attachmentSpanAdapterBuilder: (TypedAttachment, String) -> AttachmentSpanAdapter
): List<RichTextImportError> {
    val errors = arrayListOf<RichTextImportError>()

    // End of the previous range; a range starting before it (overlap or out of order) is logged as
    // an error but still applied.
    var lastStart = 0

    richFormat?.textSpans?.forEachIndexed { index, richSpan ->
        if (richSpan.start > lastStart) {
            if (!spannable.safeSetSpan(
                    MercuryTextStyleSpan(MercuryTextStyle.DEFAULT, this),
                    lastStart, richSpan.start
                )
            )
                errors.addImportError("textSpans", index)
        } else if (richSpan.start < lastStart) {
            errors.addImportError("textSpans", index)
        }

        if (!spannable.safeSetSpan(
                MercuryTextStyleSpan(richSpan.data, this),
                richSpan.start, richSpan.end
            )
        )
            errors.addImportError("textSpans", index)

        // The cursor takes the requested end even if safeSetSpan clamped it, so a range past the
        // text end also suppresses the trailing default fill.
        lastStart = richSpan.end
    }

    // Trailing default fill; unlike the other errors, its location is the offset lastStart rather
    // than a list index.
    if (lastStart < spannable.length) {
        if (!spannable.safeSetSpan(
                MercuryTextStyleSpan(MercuryTextStyle.DEFAULT, this),
                lastStart, spannable.length
            )
        )
            errors.addImportError("textSpans", lastStart)
    }

    // Reset so paragraph ranges are checked independently of the text ranges.
    lastStart = 0

    richFormat?.paragraphSpans?.forEachIndexed { index, richSpan ->
        if (richSpan.start > lastStart) {
            if (!spannable.safeSetSpan(
                    MercuryParagraphStyleSpan(MercuryParagraphStyle.DEFAULT, this),
                    lastStart, richSpan.start
                )
            )
                errors.addImportError("paragraphSpans", index)
        } else if (richSpan.start < lastStart) {
            errors.addImportError("paragraphSpans", index)
        }

        if (!spannable.safeSetSpan(
                MercuryParagraphStyleSpan(richSpan.data, this),
                richSpan.start, richSpan.end
            )
        )
            errors.addImportError("paragraphSpans", index)

        lastStart = richSpan.end
    }

    if (lastStart < spannable.length) {
        if (!spannable.safeSetSpan(
                MercuryParagraphStyleSpan(MercuryParagraphStyle.DEFAULT, this),
                lastStart, spannable.length
            )
        )
            errors.addImportError("paragraphSpans", lastStart)
    } else if (spannable.lastOrNull() == '\n' &&
        richFormat?.paragraphSpans?.lastOrNull()?.data != MercuryParagraphStyle.DEFAULT
    ) {
        // Text ending in a newline gets an empty default paragraph span at its end
        spannable.setSpan(
            MercuryParagraphStyleSpan(MercuryParagraphStyle.DEFAULT, this),
            spannable.length,
            spannable.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

    // Each attachment builds its own content, a Spanned whose text must equal the covered
    // characters exactly; on any mismatch nothing is copied for that attachment. Otherwise every
    // span in the content is moved over, shifted by richSpan.start and keeping its flags. Example:
    // a content span at 0..1 for a range starting at 7 lands at 7..8.
    richFormat?.inlineAttachmentSpans?.forEachIndexed { index, richSpan ->
        val attachmentSpan = attachmentSpanAdapterBuilder(
            richSpan.data, spannable.safeSubstring(richSpan.start, richSpan.end) ?: ""
        ).createContent(this)

        if (attachmentSpan.toString() != spannable.safeSubstring(richSpan.start, richSpan.end))
            errors.addImportError("attachmentSpans", index)
        else
            attachmentSpan.getSpans(0, attachmentSpan.length, Any::class.java).forEach { span ->
                if (!spannable.safeSetSpan(
                        span,
                        richSpan.start + attachmentSpan.getSpanStart(span),
                        richSpan.start + attachmentSpan.getSpanEnd(span),
                        attachmentSpan.getSpanFlags(span)
                    )
                )
                    errors.addImportError("attachmentSpans", index)
            }
    }

    return errors
}

/**
 * Same steps as applyRichFormat, except that the attachment builder receives the shared allContent
 * list instead of the covered substring.
 */
fun TextView.applyRichFormatAllContent(
    richFormat: RichFormat?,
    spannable: Spannable,
    allContent: List<Media>?,
    attachmentSpanAdapterBuilder: (TypedAttachment, List<Media>?) -> AttachmentSpanAdapter
): List<RichTextImportError> {
    val errors = arrayListOf<RichTextImportError>()

    var lastStart = 0

    richFormat?.textSpans?.forEachIndexed { index, richSpan ->
        if (richSpan.start > lastStart) {
            if (!spannable.safeSetSpan(
                    MercuryTextStyleSpan(MercuryTextStyle.DEFAULT, this),
                    lastStart, richSpan.start
                )
            )
                errors.addImportError("textSpans", index)
        } else if (richSpan.start < lastStart) {
            errors.addImportError("textSpans", index)
        }

        if (!spannable.safeSetSpan(
                MercuryTextStyleSpan(richSpan.data, this),
                richSpan.start, richSpan.end
            )
        )
            errors.addImportError("textSpans", index)

        lastStart = richSpan.end
    }

    if (lastStart < spannable.length) {
        if (!spannable.safeSetSpan(
                MercuryTextStyleSpan(MercuryTextStyle.DEFAULT, this),
                lastStart, spannable.length
            )
        )
            errors.addImportError("textSpans", lastStart)
    }

    lastStart = 0

    richFormat?.paragraphSpans?.forEachIndexed { index, richSpan ->
        if (richSpan.start > lastStart) {
            if (!spannable.safeSetSpan(
                    MercuryParagraphStyleSpan(MercuryParagraphStyle.DEFAULT, this),
                    lastStart, richSpan.start
                )
            )
                errors.addImportError("paragraphSpans", index)
        } else if (richSpan.start < lastStart) {
            errors.addImportError("paragraphSpans", index)
        }

        if (!spannable.safeSetSpan(
                MercuryParagraphStyleSpan(richSpan.data, this),
                richSpan.start, richSpan.end
            )
        )
            errors.addImportError("paragraphSpans", index)

        lastStart = richSpan.end
    }

    if (lastStart < spannable.length) {
        if (!spannable.safeSetSpan(
                MercuryParagraphStyleSpan(MercuryParagraphStyle.DEFAULT, this),
                lastStart, spannable.length
            )
        )
            errors.addImportError("paragraphSpans", lastStart)
    } else if (spannable.lastOrNull() == '\n' &&
        richFormat?.paragraphSpans?.lastOrNull()?.data != MercuryParagraphStyle.DEFAULT
    ) {
        // Text ending in a newline gets an empty default paragraph span at its end
        spannable.setSpan(
            MercuryParagraphStyleSpan(MercuryParagraphStyle.DEFAULT, this),
            spannable.length,
            spannable.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

    // The built content is still compared with the covered characters of the text, so the adapter
    // must produce text of the same length and content as the range.
    richFormat?.inlineAttachmentSpans?.forEachIndexed { index, richSpan ->
        val attachmentSpan = attachmentSpanAdapterBuilder(
            richSpan.data, allContent
        ).createContent(this)

        if (attachmentSpan.toString() != spannable.safeSubstring(richSpan.start, richSpan.end))
            errors.addImportError("attachmentSpans", index)
        else
            attachmentSpan.getSpans(0, attachmentSpan.length, Any::class.java).forEach { span ->
                if (!spannable.safeSetSpan(
                        span,
                        richSpan.start + attachmentSpan.getSpanStart(span),
                        richSpan.start + attachmentSpan.getSpanEnd(span),
                        attachmentSpan.getSpanFlags(span)
                    )
                )
                    errors.addImportError("attachmentSpans", index)
            }
    }

    return errors
}

/**
 * Reads spans overlapping start..end, but the stored offsets are absolute positions in the whole
 * Editable and are not clipped to the requested range. Linked sets keep getSpans order while
 * dropping entries that compare equal.
 */
fun Editable.exportRichFormat(start: Int = 0, end: Int = length) =
    getSpans(start, end, MercuryExportableSpan::class.java).let { mercurySpans ->
        val textSpans = linkedSetOf<RichSpan<MercuryTextStyle>>()
        val paragraphSpans = linkedSetOf<RichSpan<MercuryParagraphStyle>>()
        val attachmentSpans = linkedSetOf<RichSpan<TypedAttachment>>()

        mercurySpans.forEach { span ->
            val start = getSpanStart(span)
            val end = getSpanEnd(span)

            // Zero-length spans are skipped, including the empty trailing default paragraph span
            // that import adds.
            if (start != end) {
                when (span) {
                    is MercuryTextStyleSpan -> {
                        // Default styles are omitted because import recreates them as gap fillers.
                        if (span.style != MercuryTextStyle.DEFAULT)
                            textSpans.add(RichSpan(start, end, span.style))
                    }
                    is MercuryParagraphStyleSpan -> {
                        if (span.style != MercuryParagraphStyle.DEFAULT)
                            paragraphSpans.add(RichSpan(start, end, span.style))
                    }
                    is MercuryAttachmentSpan -> {
                        attachmentSpans.add(
                            RichSpan(start, end, span.attachmentSpanAdapter.typedAttachment)
                        )
                    }
                }
            }
        }

        RichFormat(
            textSpans = textSpans.toList(),
            paragraphSpans = paragraphSpans.toList(),
            inlineAttachmentSpans = attachmentSpans.toList()
        )
    }

/**
 * Collects the adapter of every attachment span on the whole text, in getSpans order.
 */
fun Editable.getAllAttachmentSpanAdapters(): List<AttachmentSpanAdapter> =
    getSpans(0, length, MercuryAttachmentSpan::class.java).map {
        it.attachmentSpanAdapter
    }

/**
 * The rich_format_importing tag is true for the whole import and reset in finally, even if a step
 * throws. A TextView without an editable gets a builder that is fully preprocessed and formatted
 * before setText, so the view receives finished spans. An editable view is updated in place after
 * setText. A null text on the first path returns no errors.
 */
fun TextView.importRichContent(
    text: String?,
    richFormat: RichFormat?,
    preprocessor: (String?, Editable) -> Unit,
    attachmentSpanAdapterBuilder: (TypedAttachment, String) -> AttachmentSpanAdapter
): List<RichTextImportError> {
    return try {
        setTag(R.id.rich_format_importing, true)

        var errors = listOf<RichTextImportError>()

        if (editableText == null) {
            if (text != null) {
                val spannable = SpannableStringBuilder(text)
                preprocessor(text, spannable)

                errors = applyRichFormat(richFormat, spannable, attachmentSpanAdapterBuilder)
                setText(spannable)

                requestApplyParagraphStyleEffect(0, spannable.length)
            } else {
                setText(null)
            }
        } else {
            // Setting the text first means the offsets in richFormat are applied to the new
            // content.
            setText(text)

            Selection.removeSelection(editableText)

            // Any MercurySpan still present after setText is stripped, so only the spans applied
            // below remain.
            editableText.getSpans(0, editableText.length, MercurySpan::class.java).forEach {
                editableText.removeSpan(it)
            }

            // The preprocessor is skipped for null text, but the format is still applied to the
            // empty editable.
            if (text != null)
                preprocessor(text, editableText)

            errors = applyRichFormat(richFormat, editableText, attachmentSpanAdapterBuilder)

            // Paragraph effects are requested over the whole text only after all spans are in
            // place.
            requestApplyParagraphStyleEffect(0, editableText.length)
        }

        errors
    } finally {
        setTag(R.id.rich_format_importing, false)
    }
}

/**
 * Same flow as importRichContent, with allContent passed through to applyRichFormatAllContent and
 * its attachment builder.
 */
fun TextView.importRichAllContent(
    text: String?,
    richFormat: RichFormat?,
    allContent: List<Media>?,
    preprocessor: (String?, Editable) -> Unit,
    attachmentSpanAdapterBuilder: (TypedAttachment, List<Media>?) -> AttachmentSpanAdapter
): List<RichTextImportError> {
    return try {
        setTag(R.id.rich_format_importing, true)

        var errors = listOf<RichTextImportError>()

        if (editableText == null) {
            if (text != null) {
                val spannable = SpannableStringBuilder(text)
                preprocessor(text, spannable)

                errors = applyRichFormatAllContent(richFormat, spannable, allContent, attachmentSpanAdapterBuilder)
                setText(spannable)

                requestApplyParagraphStyleEffect(0, spannable.length)
            } else {
                setText(null)
            }
        } else {
            setText(text)

            Selection.removeSelection(editableText)

            editableText.getSpans(0, editableText.length, MercurySpan::class.java).forEach {
                editableText.removeSpan(it)
            }

            if (text != null)
                preprocessor(text, editableText)

            errors = applyRichFormatAllContent(richFormat, editableText, allContent, attachmentSpanAdapterBuilder)

            requestApplyParagraphStyleEffect(0, editableText.length)
        }

        errors
    } finally {
        setTag(R.id.rich_format_importing, false)
    }
}

/**
 * Location is either a span's list index or, for the trailing fill, a character offset.
 */
private fun MutableCollection<RichTextImportError>.addImportError(rule: String, location: Int) =
    add(RichTextImportError(rule, location))

/**
 * Sets the span with its end clamped to the text length; returns false when the
 * span could not be set or had to be clamped.
 */
fun Spannable.safeSetSpan(what: Any, spanStart: Int, spanEnd: Int, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE): Boolean {
    // Example: length 8 with a range of 3..12 sets 3..8 and returns false. A negative start, or a
    // start past the clamped end, sets nothing.
    val safeEnd = if (spanEnd <= length) spanEnd else length

    return if (spanStart <= safeEnd && spanStart >= 0) {
        setSpan(what, spanStart, safeEnd, flags)

        // True only when the span was set with its requested end unchanged.
        safeEnd == spanEnd
    } else {
        false
    }
}
