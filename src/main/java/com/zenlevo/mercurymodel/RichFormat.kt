/*
 * Holds the formatting of one text as four separate span lists: text styles, paragraph styles,
 * block attachments and inline attachments. clamp cuts every list to a character window through
 * the list extension at the bottom, which clamps each span and drops any that end up empty. To
 * write a parcel, the version comes first, then each list as a count followed by its spans, in the
 * fixed order text, paragraph, block, inline. CREATOR reads them back in that same order, so
 * writer and reader must change together.
 */
package com.zenlevo.mercurymodel

import android.os.Parcel
import android.os.Parcelable

/** Placeholder character used for non-text attachments. */
const val NonTextPlaceholder = '\u22A0'

/** Formatting metadata of a text: style and attachment spans. */
data class RichFormat(
    val version: Int = CURRENT_VERSION,
    val textSpans: List<RichSpan<MercuryTextStyle>> = emptyList(),
    val paragraphSpans: List<RichSpan<MercuryParagraphStyle>> = emptyList(),
    val blockAttachmentSpans: List<RichSpan<TypedAttachment>> = emptyList(),
    val inlineAttachmentSpans: List<RichSpan<TypedAttachment>> = emptyList()
) : Parcelable {

  /**
   * True as soon as any of the four lists holds a span; a default instance gives false, and
   * version plays no part.
   */
  val isRegular: Boolean
    get() =
        textSpans.isNotEmpty() ||
            paragraphSpans.isNotEmpty() ||
            blockAttachmentSpans.isNotEmpty() ||
            inlineAttachmentSpans.isNotEmpty()

  /**
   * Returns a new instance with the same version and each list clamped. With resetStart, positions
   * become relative to clampStart: a span 2..8 under clamp(5, 10, true) becomes 0..3.
   */
  fun clamp(clampStart: Int, clampEnd: Int, resetStart: Boolean): RichFormat {
    return RichFormat(
        version = version,
        textSpans = textSpans.clamp(clampStart, clampEnd, resetStart),
        paragraphSpans = paragraphSpans.clamp(clampStart, clampEnd, resetStart),
        blockAttachmentSpans = blockAttachmentSpans.clamp(clampStart, clampEnd, resetStart),
        inlineAttachmentSpans = inlineAttachmentSpans.clamp(clampStart, clampEnd, resetStart))
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The version is read back and stored as it stands; reading does not branch on it.
    dest.writeInt(version)
    dest.writeInt(textSpans.size)
    for (span in textSpans) span.writeToParcel(dest, flags)

    dest.writeInt(paragraphSpans.size)
    for (span in paragraphSpans) span.writeToParcel(dest, flags)

    dest.writeInt(blockAttachmentSpans.size)
    for (span in blockAttachmentSpans) span.writeToParcel(dest, flags)

    dest.writeInt(inlineAttachmentSpans.size)
    for (span in inlineAttachmentSpans) span.writeToParcel(dest, flags)
  }

  override fun describeContents() = 0

  companion object {
    const val CURRENT_VERSION = 1

    @JvmField
    val CREATOR: Parcelable.Creator<RichFormat> =
        object : Parcelable.Creator<RichFormat> {
          // Spans are written without class names, so they are read back through RichSpan.CREATOR.
          @Suppress("UNCHECKED_CAST")
          override fun createFromParcel(source: Parcel): RichFormat {
            // Reads must follow exactly the order of writeToParcel, because the parcel carries no
            // field names.
            val version = source.readInt()

            val textSpanCount = source.readInt()
            // The count read just before sets the list's initial capacity; each span is then read
            // through RichSpan.CREATOR and cast to this list's element type.
            val textSpans = ArrayList<RichSpan<MercuryTextStyle>>(textSpanCount)
            repeat(textSpanCount) {
              textSpans.add(RichSpan.CREATOR.createFromParcel(source) as RichSpan<MercuryTextStyle>)
            }
            val paragraphSpanCount = source.readInt()
            val paragraphSpans = ArrayList<RichSpan<MercuryParagraphStyle>>(paragraphSpanCount)
            repeat(paragraphSpanCount) {
              paragraphSpans.add(
                  RichSpan.CREATOR.createFromParcel(source) as RichSpan<MercuryParagraphStyle>)
            }
            val blockAttachmentSpanCount = source.readInt()
            val blockAttachmentSpans = ArrayList<RichSpan<TypedAttachment>>(blockAttachmentSpanCount)
            repeat(blockAttachmentSpanCount) {
              blockAttachmentSpans.add(
                  RichSpan.CREATOR.createFromParcel(source) as RichSpan<TypedAttachment>)
            }
            val inlineAttachmentSpanCount = source.readInt()
            val inlineAttachmentSpans =
                ArrayList<RichSpan<TypedAttachment>>(inlineAttachmentSpanCount)
            repeat(inlineAttachmentSpanCount) {
              inlineAttachmentSpans.add(
                  RichSpan.CREATOR.createFromParcel(source) as RichSpan<TypedAttachment>)
            }

            return RichFormat(
                version = version,
                textSpans = textSpans,
                paragraphSpans = paragraphSpans,
                blockAttachmentSpans = blockAttachmentSpans,
                inlineAttachmentSpans = inlineAttachmentSpans)
          }

          override fun newArray(size: Int): Array<RichFormat?> = arrayOfNulls(size)
        }
  }
}

/**
 * Keeps the input order and leaves out every span whose clamp returns null, so the result can be
 * shorter than the input.
 */
fun <T : Parcelable> List<RichSpan<T>>.clamp(
    clampStart: Int,
    clampEnd: Int,
    resetStart: Boolean
): List<RichSpan<T>> = buildList {
  this@clamp.forEach { it.clamp(clampStart, clampEnd, resetStart)?.let { add(it) } }
}
