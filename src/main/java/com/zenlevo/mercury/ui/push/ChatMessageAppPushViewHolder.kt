/*
 * Shows a chat-message push banner by building the same item model the chat screen uses for that
 * message and hosting its view inside the banner's container. onBind rebuilds that inner item each
 * time it runs and sends dismiss, message-button and container taps to the holder's action
 * methods. The companion offers those three actions as static functions that return Unit typed as
 * Any.
 */
package com.zenlevo.mercury.ui.push

import android.text.TextUtils
import android.view.View
import com.zenlevo.hermes.utils.setOnClick
import com.zenlevo.hermes.viewmodel.ListItemHolderTrait
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.hermes.viewmodel.ViewHolderBuilder
import com.zenlevo.mercury.databinding.ChatMessageBannerBinding
import com.zenlevo.mercury.db.MessageEntry
import com.zenlevo.mercury.ui.chat.detail.BubbleTextMessageHolder
import com.zenlevo.mercury.ui.chat.toListItemHolder

class ChatMessageAppPushViewHolder(
    val binding: ChatMessageBannerBinding
) : ListItemViewHolder<ChatMessageAppPushHolder>(binding) {
    override fun onBind(itemHolder: ChatMessageAppPushHolder) {
        // The message is wrapped in a MessageEntry with null and an empty list, then turned into
        // the chat's item holder for this chat, sender and thread. The first Config value is 2
        // only for type 1 with audio media. A null media counts as not audio, so type 1 without
        // media and every other type get 3.
        val innerModel = MessageEntry(itemHolder.rawInfo.message, null, emptyList()).toListItemHolder(
            itemHolder.liveChat,
            itemHolder.senderId,
            itemHolder.rawInfo.message.threadId,
            itemHolder.repoDep,
            itemHolder.sender,
            config = BubbleTextMessageHolder.Config(
                // Audio messages get display mode 2, all others mode 3
                if (itemHolder.rawInfo.message.type == 1 && itemHolder.rawInfo.message.media?.isAudio ?: false)
                    2
                else 3,
                false,
                TextUtils.TruncateAt.END,
            )
        )
        // These flags are set after the model is created and before it is bound, so the inner view
        // holder sees them when it binds.
        innerModel.hidesIndicators = true
        innerModel.showNameLabel = true
        innerModel.userAvatarVisibility = View.VISIBLE
        innerModel.centerContent = true

        // The banner can be bound again, so the old inner views are cleared first. Otherwise each
        // bind would add one more view.
        binding.messageContainer.removeAllViews()

        val innerViewHolder = ViewHolderBuilder.build(
            ListItemHolderTrait(innerModel::class, 0),
            binding.messageContainer,
            this,
        )
        innerViewHolder.bindTo(innerModel, 0)
        binding.messageContainer.addView(innerViewHolder.itemView)
        binding.dismiss.setOnClick { itemHolder.dismiss(it) }
        binding.message.setOnClick { itemHolder.sendMessage(it) }
        binding.messageContainer.setOnClick { itemHolder.clickMessage(it) }
    }

    companion object {
        /*
         * The banner's click handlers, in the form the lambda stand-in PushViewBinder calls them.
         */
        @JvmStatic
        fun dismissAction(itemHolder: ChatMessageAppPushHolder, sender: View): Any {
            itemHolder.dismiss(sender)
            return Unit
        }

        @JvmStatic
        fun sendMessageAction(itemHolder: ChatMessageAppPushHolder, sender: View): Any {
            itemHolder.sendMessage(sender)
            return Unit
        }

        @JvmStatic
        fun clickMessageAction(itemHolder: ChatMessageAppPushHolder, sender: View): Any {
            itemHolder.clickMessage(sender)
            return Unit
        }
    }
}
