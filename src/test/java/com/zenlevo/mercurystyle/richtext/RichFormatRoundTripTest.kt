/*
 * Checks that styled text survives a full save and load. Spans are set on one EditText and the
 * text's rich format is exported. It is written to JSON and read back through Converters, then
 * imported with the same text into a new editor. The text, the set of non-default style spans, and
 * a second export must all equal the originals.
 */
package com.zenlevo.mercurystyle.richtext

import android.text.Spanned
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.zenlevo.mercury.db.Converters
import com.zenlevo.mercurymodel.MercuryParagraphStyle
import com.zenlevo.mercurymodel.MercuryTextStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RichFormatRoundTripTest {
    private fun newEditor() = EditText(ApplicationProvider.getApplicationContext())

    /** (kind, start, end) of every non-default style span, as the editor holds them. */
    private fun styleSpans(text: Spanned) =
        text.getSpans(0, text.length, MercuryExportableSpan::class.java).mapNotNull { span ->
            val kind = when (span) {
                is MercuryTextStyleSpan -> span.style.takeIf { it != MercuryTextStyle.DEFAULT }
                is MercuryParagraphStyleSpan -> span.style.takeIf { it != MercuryParagraphStyle.DEFAULT }
                else -> null
            }
            // Spans holding a default style are dropped by mapNotNull. The set ignores order, so
            // only kind and range are compared.
            kind?.let { Triple(it, text.getSpanStart(span), text.getSpanEnd(span)) }
        }.toSet()

    @Test
    fun styledTextComesBackAfterSavingAsJsonAndReadingIntoTheEditor() {
        // The heading span 0..8 takes "Heading" and its newline. The bold span 13..17 is "bold",
        // and 22..32 is "red italic".
        val text = "Heading\nsome bold and red italic words"
        val bold = MercuryTextStyle(bold = true)
        val redItalic = MercuryTextStyle(italic = true, foregroundColor = "#FF0000")
        val heading = MercuryParagraphStyle(type = MercuryParagraphStyle.Style.H1)

        val source = newEditor()
        source.setText(text)
        val editable = source.editableText
        editable.setSpan(MercuryParagraphStyleSpan(heading, source), 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        editable.setSpan(MercuryTextStyleSpan(bold, source), 13, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        editable.setSpan(MercuryTextStyleSpan(redItalic, source), 22, 32, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val written = styleSpans(editable)

        // Saved the way the app stores a draft or message: exported, then the JSON column.
        val json = Converters.convertRichFormatToJson(editable.exportRichFormat())
        val saved = Converters.convertJsonToRichFormat(json)

        val target = newEditor()
        // The attachment callback throws, so any attachment reported on import fails the test,
        // since the source had none.
        val errors = target.importRichContent(text, saved, { _, _ -> }) { _, _ ->
            throw AssertionError("no attachments were written")
        }

        assertTrue("import errors: $errors", errors.isEmpty())
        assertEquals(text, target.text.toString())
        assertEquals(written, styleSpans(target.editableText))
        // Comparing two whole exports checks the exported form as well, not only the non-default
        // spans that styleSpans keeps.
        assertEquals(editable.exportRichFormat(), target.editableText.exportRichFormat())
    }
}
