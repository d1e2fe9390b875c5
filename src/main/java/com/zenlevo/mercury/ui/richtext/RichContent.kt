/*
 * Maps the inline attachments of a rich format to views, for editing and for display. While
 * editing, buildRichContent turns each span's attachment into a span adapter keyed by that
 * attachment. It resolves media and polls through the find helpers, which prefer an explicit
 * editing id and otherwise match on the uploaded id. For display, the two Fragment extensions turn
 * one attachment into list item holders, from editing media or from uploaded media. They return an
 * empty list when the backing data cannot be found. hasWebBridge and hasWidget scan the spans for
 * particular kinds of attachment.
 */
package com.zenlevo.mercury.ui.richtext

import com.zenlevo.mercurymodel.RichFormat
import com.zenlevo.mercurystyle.richtext.AttachmentSpanAdapter
import androidx.fragment.app.Fragment
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.db.EditingMedia
import com.zenlevo.mercury.db.toEditingMedia
import com.zenlevo.mercury.model.EditPoll
import com.zenlevo.mercury.model.Poll
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercury.ui.common.requireLoggedInUser
import com.zenlevo.mercury.ui.post.detail.buildMediaHolders
import com.zenlevo.mercury.ui.post.detail.buildMediaHoldersWithEditingMedia
import com.zenlevo.mercury.ui.voice.AudioPlayer
import com.zenlevo.mercury.ui.voice.toVoiceProvider
import com.zenlevo.mercurymodel.Media
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Text content with its rich format and the span adapters of its attachments
 * */
data class RichContent(
        val content:String?,
        val richFormat: RichFormat,
        val attachmentAdapterMap: Map<RichAttachment, AttachmentSpanAdapter>
)

/**
 * Builds a [RichContent] from editing media and polls.
 */
fun RichFormat.buildRichContent(
    content: String?,
    editingMediaMap: Map<String, EditingMedia>,
    pollMap: Map<String, EditPoll>,
): RichContent {
    /**
     * Keyed by attachment, so spans with equal attachments share one entry, and the later span's
     * adapter replaces the earlier one.
     */
    val attachmentAdapters = mutableMapOf<RichAttachment, AttachmentSpanAdapter>()

    /**
     * Spans whose data yields no attachment are skipped and get no adapter.
     */
    inlineAttachmentSpans.forEach{ span ->
        val attachment = span.data.takeAttachment() ?: return@forEach
        when (attachment) {
            is MediaAttachment -> {
                // When no media is found, the span still gets an adapter, a
                // BadAttachmentSpanAdapter built from the raw span data.
                val (uuid, media) = editingMediaMap.findEditingMedia(attachment) ?:
                    run {
                        attachmentAdapters[attachment] = BadAttachmentSpanAdapter(span.data)
                        return@forEach
                    }
                attachmentAdapters[attachment] = MediaAttachmentSpanAdapter(
                    editingMedia = media,
                    editingMediaId = uuid,
                    link = attachment.link
                )
            }
            is LinkAttachment -> {
                // A styled link is drawn inline, and its title falls back from customTitle to
                // title to an empty string.
                if (attachment.style != null) {
                    attachmentAdapters[attachment] = InlineLinkAttachmentSpanAdapter(
                        title = attachment.customTitle ?: attachment.title ?: "",
                        link = attachment.url ?: "",
                    )
                } else {
                    // Media is optional for a block link. A miss leaves editingMedia null and the
                    // id empty rather than producing a bad adapter.
                    val foundMedia = editingMediaMap.findEditingMedia(attachment)
                    attachmentAdapters[attachment] = BlockLinkAttachmentSpanAdapter(
                        url = attachment.url,
                        title = attachment.title,
                        customTitle = attachment.customTitle,
                        editingMedia = foundMedia?.second,
                        editingMediaId = foundMedia?.first ?: "",
                    )
                }
            }
            is PollAttachment -> {
                // Resolved the same way as media; an unresolved poll gets a
                // BadAttachmentSpanAdapter.
                val (uuid, poll) = pollMap.findEditPoll(attachment) ?:
                run {
                    attachmentAdapters[attachment] = BadAttachmentSpanAdapter(span.data)
                    return@forEach
                }
                attachmentAdapters[attachment] = PollAttachmentSpanAdapter(
                    editingPoll = poll,
                    editingPollId = uuid,
                )
            }
            is WebBridgeAttachment -> {
                // Web bridges need no lookup. Kinds that are not handled here get no adapter at
                // all.
                attachmentAdapters[attachment] = WebBridgeAttachmentSpanAdapter(attachment.path)
            }
            else -> {}
        }
    }
    /**
     * The receiver format itself is stored, unchanged, next to the adapters.
     */
    return RichContent(content, this, attachmentAdapters)
}

/**
 * For example, an editingPollId of "e1" is looked up directly, and if the map has no "e1" the
 * result is null without trying pollRefId. A blank id with pollRefId 42 uses the key of the first
 * entry whose pollId is 42. A blank id with pollRefId 0 gives null.
 */
fun Map<String, EditPoll>.findEditPoll(attachment: PollAttachment): Pair<String, EditPoll>? {
    val id: String = if (attachment.editingPollId.isNotBlank())
        attachment.editingPollId
    else if (attachment.pollRefId > 0L) {
        // When several entries share the pollId, the first in the map's iteration order wins.
        this.entries.firstOrNull { it.value.pollId == attachment.pollRefId }?.key ?: return null
    } else {
        return null
    }
    return this[id]?.run { id to this }
}

/**
 * Pairs the resolved id with its media, or returns null if no id is found or the map has no entry
 * for it.
 */
fun Map<String, EditingMedia>.findEditingMedia(attachment: AttachmentWithMedia): Pair<String, EditingMedia>? =
   this.findEditingMediaIdForAttachment(attachment)?.let { id ->
        this[id]?.run { id to this }
    }

fun Map<String, EditingMedia>.findEditingMediaIdForAttachment(attachment: AttachmentWithMedia): String? {
    val mediaId = attachment.mediaRefId
    val editingMediaId = attachment.editingMediaId
    // For example, editingMediaId "m1" returns "m1" even if the map lacks it. A blank id with
    // mediaRefId 7 searches for uploaded media 7. A blank id with mediaRefId 0 returns null.
    return when {
        !editingMediaId.isNullOrBlank() -> editingMediaId
        mediaId > 0L -> this.findEditingMediaIdForMediaId(mediaId)
        else -> null
    }
}

/**
 * Entries with no uploaded media never match.
 */
fun Map<String, EditingMedia>.findEditingMediaIdForMediaId(mediaId: Long): String? =
    this.entries.firstOrNull { it.value.uploadedMedia?.mediaId == mediaId }?.key


/** Build ListItemHolder for an attachment backed by editing media. */
fun Fragment.buildRichAttachmentHoldersWithEditingMedia(
    attachment: RichAttachment,
    editingMediaList: List<EditingMedia>?,
    polls: List<Poll>? = null,
    audioPlayer: AudioPlayer? = null,
    parentId: Long? = null,
): List<ListItemHolder> {
    return when (attachment) {
        is MediaAttachment -> {
            // If no media matches mediaRefId, the first media in the list is used instead, so some
            // media is still shown.
            val editingMedia = editingMediaList?.firstOrNull {
                it.uploadedMedia?.mediaId == attachment.mediaRefId
            } ?: editingMediaList?.firstOrNull()
            if (editingMedia == null) return emptyList()
            // Audio is shown only when a player is supplied. Media that is neither audio nor
            // image/video produces no holders.
            if (editingMedia.isAudio) {
                if (audioPlayer != null) {
                    // The voice provider is keyed by the attachment's editingMediaId, not by the
                    // media's own id.
                    listOf(VoiceCellHolder(editingMedia.toVoiceProvider(attachment.editingMediaId), audioPlayer))
                } else emptyList()
            } else if (editingMedia.isImageOrVideo) {
                // The helper appends into the list built here, passing the attachment link as
                // returnTo and parentId as authorId.
                buildList<ListItemHolder> {
                    this@buildRichAttachmentHoldersWithEditingMedia.buildMediaHoldersWithEditingMedia(
                        this, listOf(editingMedia), null, returnTo = attachment.link,
                        authorId = parentId,
                    )
                }
            } else emptyList()
        }
        is LinkAttachment -> {
            val editingMedia = editingMediaList?.firstOrNull { it.uploadedMedia?.mediaId == attachment.mediaRefId }
            // A link holder is always produced, even when no media matches. A blank customTitle
            // falls back to title.
            listOf(BlockLinkHolder(
                url = attachment.url,
                title = attachment.customTitle.takeIf { !it.isNullOrBlank() } ?: attachment.title,
                editingMedia = editingMedia,
            ))
        }
        is PollAttachment -> {
            // Polls are matched only by pollRefId; editingPollId plays no part here. Web bridges
            // fall through to an empty list in this function.
            val poll = polls?.firstOrNull { it.pollId == attachment.pollRefId } ?: return emptyList()
            listOf(PollHolder(
                poll = MutableStateFlow(poll),
                loggedInUser = requireLoggedInUser(),
            ))
        }
        else -> emptyList()
    }
}

val RichFormat.hasWebBridge: Boolean get() = this.inlineAttachmentSpans.any { it.data.takeAttachment() is WebBridgeAttachment }
/**
 * True when any span holds a poll or a web bridge attachment; takeAttachment may run twice per
 * span.
 */
val RichFormat.hasWidget: Boolean get() = this.inlineAttachmentSpans.any { it.data.takeAttachment() is PollAttachment || it.data.takeAttachment() is WebBridgeAttachment }

/** Build ListItemHolder for non-editing attachment. */
fun Fragment.buildRichAttachmentHolders(
    attachment: RichAttachment,
    mediaList: List<Media>?,
    polls: List<Poll>? = null,
    repoDep: RepoDep? = null,
    fragmentUniqueId: String? = null,
    audioPlayer: AudioPlayer? = null,
    blogId: Long = 0,
    hideForwardAttachment: Boolean = false,
    forwardBlogUid: Long? = null,
    fwdMainBlogIdList: List<Long>? = null,
): List<ListItemHolder> {
    return when (attachment) {
        is MediaAttachment -> {
            // Unlike the editing variant, there is no fallback to the first media, so a missing id
            // gives no holders.
            val media = mediaList?.firstOrNull { it.mediaId == attachment.mediaRefId }
            when {
                media == null -> emptyList()
                media.isAudio -> if (audioPlayer != null) {
                    listOf(VoiceCellHolder(media.toVoiceProvider(attachment.editingMediaId), audioPlayer))
                } else emptyList()
                media.isImageOrVideo -> {
                    buildList<ListItemHolder> {
                        // fwdMainBlogIdList is passed as toSpared and forwardBlogUid as authorId.
                        this@buildRichAttachmentHolders.buildMediaHolders(
                            this, listOf(media), toSpared = fwdMainBlogIdList, returnTo = attachment.link,
                            authorId = forwardBlogUid,
                        )
                    }
                }
                else -> emptyList()
            }
        }
        is LinkAttachment -> {
            val media = mediaList?.firstOrNull { it.mediaId == attachment.mediaRefId }
            // The uploaded media is converted to editing media so the link holder can show it, and
            // blogId is passed along.
            listOf(BlockLinkHolder(
                url = attachment.url,
                title = attachment.customTitle.takeIf { !it.isNullOrBlank() } ?: attachment.title,
                editingMedia = media?.toEditingMedia(),
                blogId = blogId,
            ))
        }
        is PollAttachment -> {
            // A poll that is not found in polls produces no holders.
            val poll = polls?.firstOrNull { it.pollId == attachment.pollRefId } ?: return emptyList()
            listOf(PollHolder(
                poll = MutableStateFlow(poll),
                loggedInUser = requireLoggedInUser(),
                isAdmin = hideForwardAttachment,
            ))
        }
        is WebBridgeAttachment -> {
            // A web bridge needs both repoDep and fragmentUniqueId. Without either one, nothing is
            // shown.
            if (repoDep == null || fragmentUniqueId == null) return emptyList()
            listOf(WebBridgeHolder(
                attachment = attachment,
                fragmentUniqueId = fragmentUniqueId,
                repoDep = repoDep,
            ))
        }
        else -> emptyList()
    }
}
