/*
 * Splits rich-formatted content into a list of cells and renders text cells into views. The three
 * builders share one loop over the format's inline attachment spans. For each span that carries a
 * block attachment, the text from the cursor up to the span's start becomes a RichTextCellHolder,
 * the attachment's own holders follow, and the cursor jumps past the span. One extra pass after
 * the last span flushes the remaining text. Spacing holders go only between cells. The binding
 * helpers import a piece's content and format into a TextView, log any import errors under the
 * piece's prefix, and clear the text when the piece is null.
 */
package com.zenlevo.mercury.ui.richtext

import com.zenlevo.hermes.viewmodel.ListItemHolder
import timber.log.Timber
import timber.log.Timber as Logger3
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.mercury.R
import com.zenlevo.mercury.db.EditingMedia
import com.zenlevo.mercury.model.Blog
import com.zenlevo.mercury.model.Poll
import com.zenlevo.mercury.repository.repoDep
import com.zenlevo.mercury.ui.common.view.MercuryTextView
import com.zenlevo.mercury.ui.common.view.importRichContentWithLinks
import com.zenlevo.mercury.ui.voice.AudioPlayer
import com.zenlevo.mercury.utils.viewmodel.SpaceDimenHolder
import com.zenlevo.mercurymodel.Media
import com.zenlevo.mercurymodel.RichFormat
import com.zenlevo.mercurystyle.richtext.importRichAllContent
import com.zenlevo.mercurystyle.richtext.importRichContent

/**
 * Pairs a text piece with its blog id; the description builder passes 0. The view holder later
 * uses the id as the URL query.
 */
class RichTextCellHolder(val richTextPiece: RichTextPiece, val blogId: Long): ListItemHolder()

/**
 * Applies hashtag spans and uses the mention attachment adapter; import errors are logged as wtf,
 * prefixed with the piece's errorPrefix.
 */
fun TextView.binding_setRichTextPiece(piece: RichTextPiece?) {
    if (piece != null) {
        val errors = importRichContent(piece.content, piece.richFormat, ::extractAndApplyHashtagSpan, ::inlineAttachmentMentionSpanAdapterBuilderForView)

        if (errors.isNotEmpty()) {
            Logger3.wtf("${piece.errorPrefix} $errors")
        }
    } else {
        this.text = null
    }
}

/**
 * Same as binding_setRichTextPiece, except that it uses the any-style inline attachment adapter.
 */
fun TextView.binding_setRichTextPiece2(piece: RichTextPiece?) {
    if (piece != null) {
        val errors = importRichContent(piece.content, piece.richFormat, ::extractAndApplyHashtagSpan, ::inlineAttachmentSpanAdapterBuilderAnyStyle)

        if (errors.isNotEmpty()) {
            Logger3.wtf("${piece.errorPrefix} $errors")
        }
    } else {
        this.text = null
    }
}

/**
 * Uses importRichAllContent, which also receives the piece's mediaList (null unless set) and the
 * all-attachment adapter.
 */
fun TextView.binding_setRichTextPieceShowAll(piece: RichTextPiece?) {
    if (piece != null) {
        val errors = importRichAllContent(piece.content, piece.richFormat, piece.mediaList, ::extractAndApplyHashtagSpan, ::allAttachmentSpanAdapterBuilder)
        if (errors.isNotEmpty()) {
            Logger3.wtf("${piece.errorPrefix} $errors")
        }
    } else {
        this.text = null
    }
}

fun Fragment.buildDescRichTextPieceHolders(
    content: String?,
    format: RichFormat?,
    mediaList: List<Media>?,
    player: AudioPlayer? = null,
): List<ListItemHolder> {
    if (content == null || format == null) return listOf()
    val contentLength = content.length
    val cellHolders = mutableListOf<ListItemHolder>()

    // Index in content of the first character not yet emitted as text or consumed by a span.
    var cur = 0

    val spans = format.inlineAttachmentSpans
    // The range is inclusive, so it runs one extra time with a null span (for example, 2 spans
    // give i = 0, 1, 2); that pass emits the text after the last span.
    for (i in 0..spans.size) {
        val span = spans.getOrNull(i)
        // spans without a block attachment are skipped
        val (nextStart, postAdvance, attachment) =
            if (span != null) {
                val data = span.data
                // A span without a block attachment is skipped and cur is not advanced, so its
                // characters stay in the next text piece.
                val attachment = data.takeBlockAttachment() ?: continue
                // The text stops before span.start and resumes after span.end. For a span 10..12,
                // the text covers cur..9 and cur becomes 13, so indices 10 to 12 are dropped.
                Triple(span.start, span.end + 1, attachment)
            } else Triple(contentLength, contentLength, null)

        // A text piece is emitted only for a non-empty range inside content; a span that starts
        // before cur or beyond the end adds no text, but its attachment is still added.
        if (cur < nextStart
            && cur < contentLength
            && nextStart <= contentLength
        ) {
            var pieceText =
                content.substring(cur, nextStart)
            // The range is non-empty here, so last() always has a character; at most one trailing
            // newline is dropped.
            if (pieceText.last() == '\n') { // avoid lots of empty lines
                pieceText = pieceText.substring(0, pieceText.length - 1)
            }

            // Uses the trimmed length, so the format covers only the text that is actually shown.
            val pieceFormat = format.clamp(cur, cur + pieceText.length, true)
            // Adds a spacer only when something is already in the list, so the list never starts
            // with spacing.
            if (cellHolders.isNotEmpty()) {
                cellHolders.add(SpaceDimenHolder(0, R.dimen.rich_attachment_spacing))
            }
            val textPiece = RichTextPiece(
                "BadRichFormat ",
                pieceText,
                pieceFormat
            )
            cellHolders.add(RichTextCellHolder(textPiece, 0L))
        }

        if (attachment != null) {
            if (cellHolders.isNotEmpty()) {
                cellHolders.add(SpaceDimenHolder(0, R.dimen.rich_attachment_spacing))
            }
            // The fragment's unique id is passed only when this fragment is a NavFragment;
            // otherwise null is passed.
            cellHolders.addAll(
                buildRichAttachmentHolders(
                    attachment,
                    mediaList,
                    repoDep = repoDep,
                    fragmentUniqueId = (this as? NavFragment)?.fragmentUniqueId,
                    audioPlayer = player,
                )
            )
        }


        // On the final pass postAdvance equals contentLength, which ends the walk.
        cur = postAdvance
    }
    return cellHolders
}

/**
 * Same span walk as buildDescRichTextPieceHolders, over the blog's own content and format; it
 * returns an empty list if either is null.
 */
fun Fragment.buildRichTextPieceHolders(
    blog: Blog,
    audioPlayer: AudioPlayer,
    hideForwardAttachment: Boolean = false,
    fwdMainBlogIdList: List<Long>? = null,
): List<ListItemHolder> {
    val format = blog.richFormat ?: return listOf()
    val content = blog.content ?: return listOf()
    val contentLength = content.length
    // Carries the blog and thread ids, so logged import errors can be traced to a post.
    val errorPrefix = "BadRichFormat b=${blog.blogId} t=${blog.threadId}"
    val cellHolders = mutableListOf<ListItemHolder>()

    var cur = 0

    val spans = format.inlineAttachmentSpans
    for (i in 0..spans.size) {
        val span = spans.getOrNull(i)
        // spans without a block attachment are skipped
        val (nextStart, postAdvance, attachment) =
            if (span != null) {
                val data = span.data
                val attachment = data.takeBlockAttachment() ?: continue
                // As in the description builder, the text piece stops at span.start, so the
                // span's own characters are never shown as text.
                Triple(span.start, span.end + 1, attachment)
            } else Triple(contentLength, contentLength, null)

        if (cur < nextStart
            && cur < contentLength
            && nextStart <= contentLength
        ) {
            var pieceText =
                content.substring(cur, nextStart)
            if (pieceText.last() == '\n') { // avoid lots of empty lines
                pieceText = pieceText.substring(0, pieceText.length - 1)
            }

            val pieceFormat = format.clamp(cur, cur + pieceText.length, true)
            if (cellHolders.isNotEmpty()) {
                cellHolders.add(SpaceDimenHolder(0, R.dimen.rich_attachment_spacing))
            }
            val textPiece = RichTextPiece(
                errorPrefix,
                pieceText,
                pieceFormat
            )
            cellHolders.add(RichTextCellHolder(textPiece, blog.blogId))
        }

        if (attachment != null) {
            if (cellHolders.isNotEmpty()) {
                cellHolders.add(SpaceDimenHolder(0, R.dimen.rich_attachment_spacing))
            }
            // Null media or poll lists are passed on as empty lists.
            val mediaList = blog.mediaList ?: listOf()
            val pollList = blog.pollList ?: listOf()
            cellHolders.addAll(
                buildRichAttachmentHolders(
                    attachment,
                    mediaList,
                    pollList,
                    repoDep,
                    (this as? NavFragment)?.fragmentUniqueId,
                    audioPlayer,
                    blogId = blog.blogId,
                    hideForwardAttachment = hideForwardAttachment,
                    forwardBlogUid = blog.uid,
                    fwdMainBlogIdList = fwdMainBlogIdList
                )
            )
        }


        cur = postAdvance
    }
    return cellHolders
}

/**
 * Same span walk for content that is still being edited; attachments are resolved against
 * EditingMedia and polls through the editing-media variant.
 */
fun Fragment.buildRichTextPieceHoldersWithEditingMedia(
    content: String?,
    format: RichFormat?,
    blogId: Long,
    mediaList: List<EditingMedia>?,
    pollList: List<Poll>? = null,
    player: AudioPlayer? = null,
): List<ListItemHolder> {
    if (content == null || format == null) return listOf()
    val contentLength = content.length
    // No blog or thread id is available here, so logged errors carry only the bare prefix.
    val errorPrefix = "BadRichFormat "
    val cellHolders = mutableListOf<ListItemHolder>()

    var cur = 0

    val spans = format.inlineAttachmentSpans
    for (i in 0..spans.size) {
        val span = spans.getOrNull(i)
        // spans without a block attachment are skipped
        val (nextStart, postAdvance, attachment) =
            if (span != null) {
                val data = span.data
                val attachment = data.takeBlockAttachment() ?: continue
                Triple(span.start, span.end + 1, attachment)
            } else Triple(contentLength, contentLength, null)

        if (cur < nextStart
            && cur < contentLength
            && nextStart <= contentLength
        ) {
            var pieceText =
                content.substring(cur, nextStart)
            if (pieceText.last() == '\n') { // avoid lots of empty lines
                pieceText = pieceText.substring(0, pieceText.length - 1)
            }

            val pieceFormat = format.clamp(cur, cur + pieceText.length, true)
            if (cellHolders.isNotEmpty()) {
                cellHolders.add(SpaceDimenHolder(0, R.dimen.rich_attachment_spacing))
            }
            val textPiece = RichTextPiece(
                errorPrefix,
                pieceText,
                pieceFormat
            )
            cellHolders.add(RichTextCellHolder(textPiece, blogId))
        }

        if (attachment != null) {
            if (cellHolders.isNotEmpty()) {
                cellHolders.add(SpaceDimenHolder(0, R.dimen.rich_attachment_spacing))
            }
            cellHolders.addAll(
                buildRichAttachmentHoldersWithEditingMedia(
                    attachment,
                    mediaList,
                    pollList,
                    player
                )
            )
        }


        cur = postAdvance
    }
    return cellHolders
}

/**
 * Maps each mention span's exact text in content to its MentionAttachment; blank or null content
 * gives an empty map, and a repeated token keeps the last span's attachment.
 */
fun RichFormat.getAtMentionMap(content: String?): Map<String, MentionAttachment> {
    val map = mutableMapOf<String, MentionAttachment>()
    if (content.isNullOrBlank())
        return map

    for (span in inlineAttachmentSpans) {
        val attachment = span.data.takeAttachment()
        if (attachment is MentionAttachment) {
            val token = content.substring(span.start, span.end)
            map[token] = attachment
        }
    }
    return map
}

/**
 * Same as binding_setRichTextPiece, but imports through importRichContentWithLinks on a
 * MercuryTextView.
 */
fun MercuryTextView.setRichTextPiece(piece: RichTextPiece?) {
    if (piece != null) {
        val errors = importRichContentWithLinks(piece.content, piece.richFormat, ::extractAndApplyHashtagSpan, ::inlineAttachmentMentionSpanAdapterBuilderForView)

        if (errors.isNotEmpty()) {
            Logger3.wtf("${piece.errorPrefix} $errors")
        }
    } else {
        this.text = null
    }
}
