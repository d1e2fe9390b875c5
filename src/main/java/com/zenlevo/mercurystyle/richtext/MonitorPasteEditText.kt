/*
 * Intercepts the copy, cut and paste context-menu actions so rich formatting survives the system
 * clipboard. Copy and cut serialize the selection's RichFormat into an Annotation span on a
 * plain-text clip labelled ZRichText. Paste reverses this: it reads that annotation back,
 * reapplies the format through applyRichFormat with an attachment adapter builder, and replaces
 * the selection. Other actions, and pastes with no readable format, fall back to the platform's
 * handling.
 */
package com.zenlevo.mercurystyle.richtext

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

import com.zenlevo.hermes.utils.parcelize
import com.zenlevo.hermes.utils.unparcelize
import com.zenlevo.mercurymodel.RichFormat
import com.zenlevo.mercurymodel.TypedAttachment

open class MonitorPasteEditText : AppCompatEditText {

    /**
     * When set, every paste whose first clip item has text goes to this callback as a plain string
     * instead of being inserted, and the action reports handled.
     */
    var onPasteEvent: ((String) -> Unit)? = null

    /**
     * Builds the block attachment adapter for each attachment during a rich paste; when null, a
     * minimal adapter exposing only the attachment is used instead.
     */
    var defaultAttachmentSpanAdapterBuilder: ((TypedAttachment, String) -> BlockAttachmentSpanAdapter)? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Returns true when the action was handled here; with no clipboard service everything goes to
     * super.
     */
    override fun onTextContextMenuItem(id: Int): Boolean {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        return if (manager != null) {

            when (id) {
                android.R.id.copy, android.R.id.cut -> {

                    //取出富文本格式，并裁剪范围
                    var richFormat = editableText.exportRichFormat(selectionStart, selectionEnd)
                        .clamp(selectionStart, selectionEnd, true)

                    //同时对于可以转化"空格"的TypedAttachments替换，并移除无法带入的attachsSpan
                    var newText = editableText.safeSubstring(selectionStart, selectionEnd) ?: ""

                    // Each attachment marked replaceAsSpace becomes a run of spaces of the same
                    // length, so a span at 3..5 turns into two spaces and every other offset in
                    // the format still points at the same characters.
                    richFormat.inlineAttachmentSpans.forEach {
                        if (it.data.replaceAsSpace) {
                            newText = newText.replaceRange(
                                it.start,
                                it.end,
                                "".padEnd(it.end - it.start, ' ')
                            )
                        }
                    }
                    // Those attachments are then dropped from the format, since their text is now
                    // plain spaces.
                    richFormat = richFormat.copy(inlineAttachmentSpans = richFormat.inlineAttachmentSpans.filter { !it.data.replaceAsSpace })

                    //将文本与富文本格式放入剪贴板
                    manager.setPrimaryClip(
                        ClipData.newPlainText("ZRichText",
                            SpannableString.valueOf(newText).apply {

                                //塞入富文本资源
                                setSpan(
                                    Annotation("richFormat",
                                        richFormat.parcelize()),
                                    0,
                                    length,
                                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                                )

                            })
                    )

                    // Cut deletes only after the clip is stored, using the same selection bounds
                    // that were copied.
                    if (id == android.R.id.cut) {
                        editableText.delete(selectionStart, selectionEnd)
                    }
                    true
                }

                android.R.id.paste -> {

                    // Only the first clip item is read; if it has no text the paste is left to
                    // super.
                    manager.primaryClip?.let { clipData ->
                        val text = clipData.getItemAt(0).text

                        if (text != null) {
                            if (onPasteEvent == null) {

                                //判断剪切板是特殊的类型
                                when (clipData.description.label) {
                                    "ZRichText" -> {

                                        //检查有没有富文本资源
                                        var richFormat: RichFormat? = null
                                        // The format travels as an Annotation span; only the first
                                        // Annotation found is checked, and its key must be
                                        // richFormat.
                                        if (text is Spanned) {
                                            val span = text.getSpans(
                                                0,
                                                text.length,
                                                Annotation::class.java
                                            ).firstOrNull()

                                            if (span != null
                                                && span.key == "richFormat"
                                            ) {
                                                try {
                                                    // The annotation is stripped from the clip text so
                                                    // that it is not copied into the builder and the
                                                    // editable with the pasted characters.
                                                    if (text is Spannable) {
                                                        text.removeSpan(span)
                                                    }
                                                    // A value that fails to unparcelize leaves
                                                    // richFormat null, so the paste falls through to
                                                    // super.
                                                    richFormat = RichFormat::class.java.unparcelize(
                                                        span.value)
                                                } catch (_: Exception) {
                                                }
                                            }
                                        }

                                        if (richFormat != null) {

                                            // Fallback adapter that ignores the string argument
                                            // and exposes only the attachment.
                                            val attachmentSpanAdapterBuilder = { attachment: TypedAttachment, _: String ->
                                                object : BlockAttachmentSpanAdapter {
                                                    override val typedAttachment: TypedAttachment = attachment
                                                }
                                            }

                                            //放入输出文本
                                            SpannableStringBuilder(text).also { string ->
                                                applyRichFormat(
                                                    richFormat,
                                                    string,
                                                    defaultAttachmentSpanAdapterBuilder ?: attachmentSpanAdapterBuilder
                                                )
                                                // The whole pasted string is marked with
                                                // MercurySkipApplyStyleSpan(true) after the format
                                                // is applied and before insertion.
                                                string.setSpan(
                                                    MercurySkipApplyStyleSpan(true),
                                                    0,
                                                    string.length,
                                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                                )
                                                editableText.replace(
                                                    selectionStart,
                                                    selectionEnd,
                                                    string
                                                )
                                            }

                                            // Returning here skips super, so the text is not
                                            // pasted a second time.
                                            return true
                                        }
                                    }
                                }


                            } else {
                                onPasteEvent?.invoke(text.toString())
                                return true
                            }
                        }
                    }


                    // Reached for clips with other labels, or with a missing or unreadable format.
                    super.onTextContextMenuItem(id)
                }

                else -> super.onTextContextMenuItem(id)
            }

        } else {
            super.onTextContextMenuItem(id)
        }

    }

}
