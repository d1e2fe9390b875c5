/*
 * Binds a video message bubble in a chat. It sizes the video to the screen, shows a local or
 * remote preview with its duration, and decides whether an NSFW cover replaces the video.
 * onBindChatMessage runs setVideoUI first and then flash, which toggles the video, the cover and
 * the message indicator from the holder's chat type, media level and NSFW flags. Tapping the cover
 * goes to handleMessageClick. For others' level 1 or 2 media it opens a web guide; otherwise it
 * records the media id in the NSFW container and calls flash again on the same view holder.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner

import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.screenDisplay
import com.zenlevo.hermes.utils.setOnClick
import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.MessageBubbleVideoStartBinding
import com.zenlevo.mercury.db.EditingMedia
import com.zenlevo.mercury.model.ChatType
import com.zenlevo.mercury.ui.chat.view.BubbleTheme
import com.zenlevo.mercury.ui.chat.view.ReactionFlexboxView
import com.zenlevo.mercury.ui.common.TimeUtil
import com.zenlevo.mercury.ui.common.WebBridgeMode
import com.zenlevo.mercury.ui.common.openWebBridge
import com.zenlevo.mercury.ui.common.view.binding_loadEditingMedia
import com.zenlevo.mercury.ui.common.view.binding_setNSFWLabel
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Fragment

class BubbleVideoStartMessageViewHolder(binding: MessageBubbleVideoStartBinding, variant: Int) :
    BubbleVideoMessageViewHolder<BubbleVideoStartMessageHolder, MessageBubbleVideoStartBinding>(binding, variant) {
    private val videoProgress = binding.videoProgress
    private val videoDuration = binding.videoDuration
    private val videoRoot = binding.videoRoot


    init {
        // Variant 1 pins the video to the right edge of its row; every other variant pins it to
        // the left.
        videoRoot.gravity = when (variant) {
            1 -> Gravity.RIGHT
            else -> Gravity.LEFT
        }
    }

    // Swaps the video for the NSFW cover while the media has to stay hidden
    private fun flash(itemHolder: BubbleVideoStartMessageHolder) {
        val message = itemHolder.entry.message
        val media = message.media
        val showNSFW = itemHolder.viewNSFWContent || itemHolder.showNSFWContent
        // The cover is possible only when the holder has an id and an NSFW container, and the
        // media level is known and is not 4.
        val shouldShowNSFW =
            itemHolder.id != null &&
                    media?.mediaLevel != null &&
                    media.mediaLevel != 4 &&
                    itemHolder.nsfwContainer != null
        // Direct chats never get the cover. Example: a non-direct chat with level 2 media and both
        // view flags false hides the video and indicator and shows the cover; setting either flag
        // shows the video again.
        val isShowNSFWView = itemHolder.chatType != ChatType.DIRECT &&
                shouldShowNSFW &&
                showNSFW.not()
        binding.videoRoot.visibility = if (isShowNSFWView) View.GONE else View.VISIBLE
        binding.nsfw.root.visibility = if (isShowNSFWView) View.VISIBLE else View.GONE

        // The indicator follows the video, so it is hidden whenever the cover is shown.
        binding.messageIndicatorContainer.visibility = if (isShowNSFWView) View.GONE else View.VISIBLE
        // The label is set on every bind, even when the cover stays hidden, so it already matches
        // the media level when the cover appears.
        binding.nsfw.label.binding_setNSFWLabel(media?.mediaLevel)
    }


    private fun setVideoUI(itemHolder: BubbleVideoStartMessageHolder, theme: BubbleTheme) {
        val padding = resources.getDimension(R.dimen.reaction_container_padding_h).toInt()
        // Example: a 1080 px wide screen with 120 px image padding leaves 960 px; with reactions
        // and 16 px reaction padding, 32 more come off, leaving 928 px.
        var maxWidth = (
                binding.root.context.screenDisplay().widthPixels -
                        binding.root.resources.getDimension(R.dimen.chat_message_image_padding).toInt()
                )

        if (itemHolder.entry.reactions.isNotEmpty()) {
            maxWidth -= padding * 2
        }
        setupPaddingWhenReaction(itemHolder, theme, videoRoot)
        val message = itemHolder.entry.message
        val media = itemHolder.entry.message.media
        val cover = media?.cover //预览图...
        val localMedia = itemHolder.entry.message.localMedia


        // A local media file takes priority over the remote cover, so a message still being sent
        // shows its own frame and duration.
        if (localMedia != null) {
            val layoutParams = fitLayoutParams(localMedia.width, localMedia.height, maxWidth)

            fitImageCornerRadius(
                localMedia.width,
                localMedia.height,
                layoutParams.width,
                layoutParams.height
            )
            binding.video.layoutParams = layoutParams
            videoDuration.text = TimeUtil.formatMediaDuration(itemHolder.entry.message.localMedia.duration)
            binding.video.binding_loadEditingMedia(EditingMedia(itemHolder.entry.message.localMedia, null))

        } else if (cover != null) {
            // Only the first cover resource gives the size; with an empty or null list, the size,
            // duration and preview are left as they were.
            val cover = cover.resourceList?.firstOrNull()
            if (cover != null) {
                val layoutParams = fitLayoutParams(cover.width, cover.height, maxWidth)
                fitImageCornerRadius(cover.width, cover.height, layoutParams.width, layoutParams.height)
                binding.video.layoutParams = layoutParams
                // A missing duration on the first resource is shown as zero.
                videoDuration.text =
                    TimeUtil.formatMediaDuration(itemHolder.entry.message.media.resourceList?.firstOrNull()?.duration ?: 0L) //展示时长.....
                binding.video.binding_loadEditingMedia(EditingMedia(null, itemHolder.entry.message.media))
            }
        }
        // The progress view appears only for status 1 and is removed for every other status.
        videoProgress.setVisibleOrGone(message.status == 1)

        binding.video.setOnClickListener { invokeMessageClick(it) }

        // Long-press is wired on both the video and its root, so a press on the padding around the
        // video also reaches the message menu.
        binding.video.setOnLongClickListener { invokeMessageLongClick(it) }
        videoRoot.setOnLongClickListener { invokeMessageLongClick(it) }

    }

    companion object {
        /**
         * Lives in the companion, so it takes the view holder explicitly in order to call its
         * private flash.
         */
        private fun handleMessageClick(itemHolder: BubbleVideoStartMessageHolder, holder: BubbleVideoStartMessageViewHolder, view: View) {
            // Others' media of level 1 or 2 opens the web guide instead of being revealed
            if (itemHolder.senderId != itemHolder.entry.uid &&
                (itemHolder.entry.message.media?.mediaLevel == 1 ||
                        itemHolder.entry.message.media?.mediaLevel == 2)
            ) {
                val content: MutableMap<String, Any> = mutableMapOf()
                content["threadId"] = itemHolder.threadId

                // A view not attached under a fragment makes the lookup throw. That becomes null,
                // so nothing opens, but the method still returns without revealing the media.
                val fragment = try {
                    FragmentManager.findFragment<Fragment>(view) as? NavFragment
                } catch (e: Exception) {
                    null
                }
                fragment?.openWebBridge("guide-to-web", WebBridgeMode.MODAL, queryParameters = content)
                return
            }
            // Without an id nothing is recorded and the cover stays as it is.
            itemHolder.id?.let {
                itemHolder.nsfwContainer?.addNSFWMediaId(it)
                holder.flash(itemHolder)
            }
        }
    }

    override val reactionFlexboxView: ReactionFlexboxView
        get() = binding.reactionRoot

    /**
     * setVideoUI must come before flash so that the later visibility toggles are not overridden by
     * the layout pass. The cover's click is rebound on each bind so it captures the current item.
     */
    override fun onBindChatMessage(itemHolder: BubbleVideoStartMessageHolder, theme: BubbleTheme, lifecycleOwner: LifecycleOwner) {
        setVideoUI(itemHolder, theme)
        flash(itemHolder)
        binding.nsfw.viewContent.setOnClick {
            handleMessageClick(itemHolder, this, it)
        }
    }


}
