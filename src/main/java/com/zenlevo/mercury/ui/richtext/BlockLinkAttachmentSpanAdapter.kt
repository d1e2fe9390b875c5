/*
 * Shows a link attachment inside rich text as an inflated link cell and builds the attachment
 * payload for it. getView makes a BlockLinkHolder, styles the icon by whether the editing media
 * exists, and sends taps to onClickBlockLink. onClickBlockLink finds an ActionReceiver starting
 * from the view's fragment. typedAttachment reads editingMedia once, on first access. toUploaded
 * builds a new adapter with the uploaded media and the same editingMediaId, so the local key stays
 * the same across upload.
 */
package com.zenlevo.mercury.ui.richtext

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zenlevo.hermes.utils.getColorCompat
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.CellLinkItemBinding
import com.zenlevo.mercury.db.EditingMedia
import com.zenlevo.mercury.utils.DrawableUtils
import com.zenlevo.mercury.utils.px
import com.zenlevo.mercurymodel.Media
import com.zenlevo.mercurymodel.TypedAttachment
import java.util.UUID

class BlockLinkAttachmentSpanAdapter(
    val url: String?,
    val title: String?,
    val customTitle: String?,
    override val editingMedia: EditingMedia?,
    override val editingMediaId: String = UUID.randomUUID().toString()
) : AttachmentWithMediaSpanAdapter {

    /**
     * Computed once, on first access. With uploaded media the server mediaId is sent and
     * editingMediaId is blank; before upload mediaId is 0 and editingMediaId is the local key.
     */
    override val typedAttachment: TypedAttachment by lazy {
        // A null editingMedia counts as not uploaded: mediaRefId falls back to 0L and this
        // adapter's local key is sent.
        LinkAttachment(
            customTitle = customTitle,
            url = url,
            title = title,
            mediaRefId = editingMedia?.uploadedMedia?.mediaId ?: 0L,
            editingMediaId = if (editingMedia?.uploadedMedia != null) "" else editingMediaId
        ).makeTyped()
    }

    /**
     * Left empty; taps on this attachment go through the root view listener set in getView.
     */
    override fun onClickTextView(widget: View) {}

    /**
     * Implemented by a fragment, one of its parent fragments, or the host activity. findReceiver
     * looks it up at tap time.
     */
    interface ActionReceiver {
        fun onClickBlockLinkAttachment(sender: View, adapter: BlockLinkAttachmentSpanAdapter)
    }

    override fun getView(context: Context, parent: ViewGroup): View {
        // customTitle wins only when it has non-whitespace text; for example, a customTitle of "
        // " falls back to title.
        val item = BlockLinkHolder(url, if (!customTitle.isNullOrBlank()) customTitle else title, editingMedia)

        // Not attached to parent here; the caller places the returned root view.
        val b = CellLinkItemBinding.inflate(LayoutInflater.from(context), parent, false)
        b.iconContainer.let {
            if (editingMedia?.exists == true) {
                // A rounded 5.px background when the media exists, otherwise the empty-link
                // drawable.
                it.background = DrawableUtils.simple(5.px.toFloat(), b.getColorCompat(R.color.colorWhite15))
            } else {
                it.setBackgroundResource(R.drawable.empty_link_bg)
            }
        }
        // Clears any horizontal margins the cell layout declares.
        b.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            leftMargin = 0
            rightMargin = 0
        }
        b.cell = item

        // Applies the cell binding now, so the returned view already shows url and title.
        b.executePendingBindings()

        // The lambda captures this adapter, so the receiver gets the exact instance that built the
        // view.
        b.root.setOnClickListener {
            onClickBlockLink<ActionReceiver>(this, it)
        }

        return b.root
    }

    companion object {
        private inline fun <reified T : ActionReceiver> onClickBlockLink(attachmentSpanAdapter: BlockLinkAttachmentSpanAdapter, view: View) {
            // findFragment throws when the view has no fragment. The exception becomes null,
            // findReceiver then returns null, and the tap is dropped.
            val fragment = try {
                FragmentManager.findFragment<Fragment>(view)
            } catch (ignored: Exception) {
                null
            }
            val receiver = findReceiver<T>(fragment)
            if (receiver != null) {
                receiver.onClickBlockLinkAttachment(view, attachmentSpanAdapter)
            }
        }

        // Walks up the fragment hierarchy, then falls back to the hosting activity.
        @PublishedApi
        internal inline fun <reified T : ActionReceiver> findReceiver(from: Fragment?): T? {
            // The sequence starts at from and ends when parentFragment is null; a null from yields
            // nothing. The first match returns, so the nearest fragment beats its ancestors and
            // the activity.
            generateSequence(from) { it.parentFragment }.forEach {
                if (it is T) {
                    return it
                }
            }
            return from?.activity as? T
        }

    }

    /**
     * Returns a new instance, because typedAttachment is cached per instance. A null editingMedia
     * stays null.
     */
    override fun toUploaded(media: Media): AttachmentWithMediaSpanAdapter =
        BlockLinkAttachmentSpanAdapter(url, title, customTitle, editingMedia?.toUploaded(media), editingMediaId)
}
