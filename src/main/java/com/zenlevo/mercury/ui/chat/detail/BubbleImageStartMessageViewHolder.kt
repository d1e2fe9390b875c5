/*
 * Binds an image bubble and then, in flash, decides whether to hide the image and its indicators
 * behind an NSFW overlay. Tapping the overlay does one of two things. For level 1 or 2 media from
 * another user, it opens the web guide modal with the thread id. Otherwise it records the media id
 * in the container and reruns flash.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.setOnClick
import com.zenlevo.mercury.databinding.MessageBubbleImageStartBinding
import com.zenlevo.mercury.model.ChatType
import com.zenlevo.mercury.ui.chat.view.BubbleTheme
import com.zenlevo.mercury.ui.chat.view.ReactionFlexboxView
import com.zenlevo.mercury.ui.common.WebBridgeMode
import com.zenlevo.mercury.ui.common.openWebBridge
import com.zenlevo.mercury.ui.common.view.binding_setNSFWLabel
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Fragment

class BubbleImageStartMessageViewHolder (
    binding: MessageBubbleImageStartBinding,
    variant: Int
) : BubbleImageMessageViewHolder<BubbleImageStartMessageHolder, MessageBubbleImageStartBinding>(
    binding,
    variant
) {

    override val reactionFlexboxView: ReactionFlexboxView
        get() = binding.reactionRoot

    private fun flash(itemHolder: BubbleImageStartMessageHolder) {
        val media = itemHolder.entry.message.media
        val viewNSFWContent = itemHolder.viewNSFWContent || itemHolder.showNSFWContent
        val id = itemHolder.id
        // The overlay applies only when a media id exists, the level is known and not 4, and a
        // container is present.
        val shouldViewNSFWContent = id != null && media?.mediaLevel != null &&
                media.mediaLevel != 4 && itemHolder.nsfwContainer != null

        // A null chatType also counts as not DIRECT.
        val canViewNSFW = itemHolder.chatType != ChatType.DIRECT

        // Example: a group chat with level 2 media and an id that was never revealed gives true,
        // so the overlay shows and the image is hidden.
        val shouldShowNSFW = (canViewNSFW && shouldViewNSFWContent) && !viewNSFWContent

        binding.imageRoot.visibility = if (shouldShowNSFW) View.GONE else View.VISIBLE
        binding.nsfw.root.visibility = if (shouldShowNSFW) View.VISIBLE else View.GONE

        binding.messageIndicatorContainer.visibility =if (shouldShowNSFW){
            View.GONE
        }else{
            View.VISIBLE
        }

        binding.nsfw.label.binding_setNSFWLabel(media?.mediaLevel)
    }

    override fun onBindChatMessage(
        itemHolder: BubbleImageStartMessageHolder,
        theme: BubbleTheme,
        lifecycleOwner: LifecycleOwner
    ) {
        // The image is loaded first; flash then sets visibility on top of it.
        setImageUI(itemHolder, theme)
        flash(itemHolder)
        binding.nsfw.viewContent.setOnClick {
            // Media of level 1 or 2 from another user opens the web guide instead of being revealed
            if (itemHolder.senderId != itemHolder.entry.uid)
            {
                val level = itemHolder.entry.message.media?.mediaLevel
                if (level == 1 || level == 2){
                    val map = LinkedHashMap<String, Any>()
                    map["threadId"] = itemHolder.threadId
                    val nav = try {
                        // findFragment throws when the view has no fragment; the catch turns that
                        // into null, so nothing opens.
                        FragmentManager.findFragment<Fragment>(it) as? NavFragment
                    } catch (e: Exception) {
                        null
                    }
                    nav?.openWebBridge(
                        "guide-to-web",
                        WebBridgeMode.MODAL,
                        queryParameters = map
                    )
                    return@setOnClick
                }
            }

            val nsfwId = itemHolder.id
            nsfwId?.let {
                itemHolder.nsfwContainer?.addNSFWMediaId(it)
                // flash runs again right away so visibility is recomputed against the container's
                // updated set.
                flash(itemHolder)
            }
        }
    }

}
