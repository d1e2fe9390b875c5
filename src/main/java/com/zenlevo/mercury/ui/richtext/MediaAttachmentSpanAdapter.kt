/*
 * Wraps one piece of editing media as an inline rich-text attachment. getView builds the cell,
 * which is a voice cell for audio or a sized image/video frame, and wires its clicks. Clicks go
 * through findReceiver to the nearest ActionReceiver among the enclosing fragments or their
 * activity. typedAttachment serialises the adapter, and toUploaded yields the replacement adapter
 * once the media is uploaded.
 */
package com.zenlevo.mercury.ui.richtext

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.zenlevo.hermes.utils.dipToPx
import com.zenlevo.mercurystyle.prompt.dipToPx
import com.zenlevo.hermes.utils.screenDisplay
import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.MediaAttachmentBinding
import com.zenlevo.mercury.databinding.VoiceCellBinding
import com.zenlevo.mercury.db.EditingMedia
import com.zenlevo.mercury.ui.common.requireAudioPlayer
import com.zenlevo.mercury.ui.common.view.binding_loadEditingMedia
import com.zenlevo.mercury.ui.common.view.toImageProvider
import com.zenlevo.mercury.ui.voice.getVoiceState
import com.zenlevo.mercury.ui.voice.toVoiceProvider
import com.zenlevo.mercurymodel.Media
import com.zenlevo.mercurymodel.TypedAttachment
import androidx.fragment.app.FragmentManager
import java.util.UUID
import kotlin.math.roundToInt

class MediaAttachmentSpanAdapter(
        override val editingMedia: EditingMedia,
        override val editingMediaId: String = UUID.randomUUID().toString(),
        val link: String? = null)
    : AttachmentWithMediaSpanAdapter {

    companion object {
        /**
         * Exactly one reference is filled. Before upload, mediaRefId is 0 and editingMediaId
         * carries the local id. After upload, mediaRefId is the server media id and editingMediaId
         * is empty.
         */
        private fun createTypedAttachment(adapter: MediaAttachmentSpanAdapter): TypedAttachment =
                MediaAttachment(
                        mediaRefId = adapter.editingMedia.uploadedMedia?.mediaId ?: 0L,
                        editingMediaId = if (adapter.editingMedia.uploadedMedia == null) adapter.editingMediaId else "",
                        link = adapter.link).makeTyped()

        // Walks up the fragment hierarchy, falling back to the hosting activity
        private fun findReceiver(view: View): ActionReceiver? {
            // findFragment throws when the view is not inside a fragment. That becomes null, and
            // then no receiver is returned at all, not even the activity.
            val fragment = try {
                FragmentManager.findFragment<Fragment>(view)
            } catch (err: Exception) {
                null
            }
            return fragment?.let {
                var f: Fragment? = fragment
                while (f != null) {
                    if (f is ActionReceiver) {
                        return f
                    }
                    f = f.parentFragment
                }
                (fragment.activity as? ActionReceiver)
            }
        }

        /**
         * If no receiver is found, the click is ignored; the audio and delete handlers below
         * behave the same way.
         */
        private fun handleImageOrVideoClick(binding: MediaAttachmentBinding, adapter: MediaAttachmentSpanAdapter, v: View) {
            findReceiver(v)?.onClickImageOrVideoMediaAttachment(v,
                    binding.imageView, adapter)
        }

        private fun handleAudioClick(adapter: MediaAttachmentSpanAdapter, v: View) {
            findReceiver(v)?.onClickAudioMediaAttachment(v, adapter)
        }

        private fun handleDeleteClick(adapter: MediaAttachmentSpanAdapter, v: View) {
            findReceiver(v)?.onClickDeleteMediaAttachment(v, adapter)
        }
    }

    /**
     * A hosting fragment, one of its parent fragments or the activity implements this to handle
     * taps on attachment cells. The adapter is passed so the receiver knows which attachment was
     * tapped.
     */
    interface ActionReceiver {
        fun onClickImageOrVideoMediaAttachment(sender: View, imageView: ImageView, adapter: MediaAttachmentSpanAdapter)
        fun onClickAudioMediaAttachment(sender: View, adapter: MediaAttachmentSpanAdapter)
        fun onClickDeleteMediaAttachment(sender: View, adapter: MediaAttachmentSpanAdapter)
    }

    /**
     * Keeps editingMediaId and link, so the new adapter refers to the same attachment while its
     * typedAttachment points at the uploaded media.
     */
    override fun toUploaded(media: Media): AttachmentWithMediaSpanAdapter =
            MediaAttachmentSpanAdapter(editingMedia = editingMedia.toUploaded(media),
                    editingMediaId = editingMediaId, link = link)

    override fun getView(context: Context, parent: ViewGroup): View {
        val fragment = try {
            FragmentManager.findFragment<Fragment>(parent)
        } catch (err: Exception) {
            null
        }

        var predictedWidth: Int
        var predictedHeight: Int

        if (editingMedia.isAudio) {
            val voiceCellBinding = VoiceCellBinding.inflate(LayoutInflater.from(context),
                    parent, false)
            // The voice state and lifecycle owner are bound only while the fragment has a view;
            // otherwise the cell shows no playback state.
            fragment?.view?.let {
                voiceCellBinding.lifecycleOwner = fragment.viewLifecycleOwner
                val voiceProvider = editingMedia.toVoiceProvider(editingMediaId)
                val audioPlayer = fragment.requireAudioPlayer()
                voiceCellBinding.voiceState = voiceProvider.getVoiceState(audioPlayer)
            }

            // Only the top padding changes, to 1dp; the other sides keep the layout's values.
            voiceCellBinding.root.setPadding(
                    voiceCellBinding.root.paddingLeft,
                    voiceCellBinding.root.context.dipToPx(1F),
                    voiceCellBinding.root.paddingRight,
                    voiceCellBinding.root.paddingBottom
            )
            voiceCellBinding.deletable = true
            // Applies the bound variables at once, so the returned view is complete before the
            // span measures it.
            voiceCellBinding.executePendingBindings()
            voiceCellBinding.deleteButton.setOnClickListener {
                handleDeleteClick(this@MediaAttachmentSpanAdapter, it)
            }
            voiceCellBinding.root.setOnClickListener {
                handleAudioClick(this@MediaAttachmentSpanAdapter, it)
            }

            return voiceCellBinding.root
        } else if (editingMedia.isImageOrVideo) {
            val mediaAttachmentBinding = MediaAttachmentBinding.inflate(LayoutInflater.from(context), parent, false)
            mediaAttachmentBinding.imageView.binding_loadEditingMedia(editingMedia)
            // For example, a 1080px-wide screen with a 48px margin gives a width of 984px. A
            // provider height of 738px plus 24px top padding then gives 762px, capped at the
            // screen height.
            val referenceDimention = context.resources.getDimension(R.dimen.default_content_horizontal_margin).roundToInt()
            predictedWidth = parent.context.screenDisplay().widthPixels - referenceDimention * 2
            predictedHeight = (editingMedia.toImageProvider().getHeightForWidth(predictedWidth) + context.resources.getDimension(R.dimen.media_attachment_container_padding_top).toInt())
            if (predictedHeight > parent.context.screenDisplay().heightPixels) {
                predictedHeight = parent.context.screenDisplay().heightPixels
            }

            // Inflating with a parent but without attaching gives the root layout params generated
            // by that parent, so the cast has a value to resize.
            val lp = (mediaAttachmentBinding.root.layoutParams as ViewGroup.LayoutParams).also {
                it.width = predictedWidth
                it.height = predictedHeight
            }
            mediaAttachmentBinding.root.layoutParams = lp
            mediaAttachmentBinding.videoPlayButton.setVisibleOrGone(editingMedia.toImageProvider().isVideo)
            mediaAttachmentBinding.root.setOnClickListener {
                handleImageOrVideoClick(mediaAttachmentBinding, this, it)
            }
            return mediaAttachmentBinding.root
        } else {
            // Media that is neither audio nor image/video gets an empty cell with nothing loaded
            // and no click handling.
            return MediaAttachmentBinding.inflate(LayoutInflater.from(context), parent, false).root
        }
    }

    /**
     * Lazy, so it is computed once per adapter. An upload produces a new adapter through
     * toUploaded rather than changing this value.
     */
    override val typedAttachment: TypedAttachment by lazy { createTypedAttachment(this) }
}
