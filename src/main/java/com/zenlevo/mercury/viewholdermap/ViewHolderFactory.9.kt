package com.zenlevo.mercury.viewholdermap

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.requireInflatedViewsCache
import com.zenlevo.hermes.viewholdermap.ViewHolderClickListener
import com.zenlevo.hermes.viewmodel.ListItemViewHolderBase
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.ChatMenuItemBinding
import com.zenlevo.mercury.databinding.MessageBubbleDiceStartBinding
import com.zenlevo.mercury.databinding.MessageBubbleImageStartBinding
import com.zenlevo.mercury.databinding.MessageBubblePollStartBinding
import com.zenlevo.mercury.databinding.MessageBubblePredictionStartBinding
import com.zenlevo.mercury.databinding.MessageBubbleStickerStartBinding
import com.zenlevo.mercury.databinding.MessageBubbleTextStartBinding
import com.zenlevo.mercury.databinding.MessageBubbleVideoStartBinding
import com.zenlevo.mercury.ui.chat.detail.BubbleDiceStartMessageViewHolder
import com.zenlevo.mercury.ui.chat.detail.BubbleImageStartMessageViewHolder
import com.zenlevo.mercury.ui.chat.detail.BubblePollStartMessageViewHolder
import com.zenlevo.mercury.ui.chat.detail.BubblePredictionStartMessageViewHolder
import com.zenlevo.mercury.ui.chat.detail.BubbleStickerStartMessageViewHolder
import com.zenlevo.mercury.ui.chat.detail.BubbleTextStartMessageViewHolder
import com.zenlevo.mercury.ui.chat.detail.BubbleVideoStartMessageViewHolder
import com.zenlevo.mercury.ui.chat.detail.ChatMenuItemViewHolder
import com.bumptech.glide.y0SGlw6E0ptmdNw

// Builders that inflate chat bubble and menu item layouts (reusing views from the
// hosting fragment's inflated views cache when available), wrap them in view holders,
// and attach click listeners to their root views.
class ViewHolderFactory {

    fun BubbleDiceStartMessageViewHolderBuilder(
        parent: ViewGroup,
        position: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        // Any exception from the lookup, and any result that is not a NavFragment, becomes null.
        // Building never fails here. It only skips view reuse and inflates a new view below.
        val fragment = try {
            val f = y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent)
            if (f is NavFragment) f else null
        } catch (e: Exception) {
            null
        }
        // This is only reached with a NavFragment. Without one, cache is null and so is view,
        // which forces fresh inflation.
        val cache = fragment?.requireInflatedViewsCache()
        // The layout id passed here must be the one the binding class below was generated for,
        // because bind() expects that layout's views.
        val view = cache?.acquire(R.layout.message_bubble_dice_start, parent)
        // acquire may return null even when a fragment was found. Both branches give the same
        // binding type, so the rest of the builder works the same whichever path ran.
        val binding = if (view != null) {
            MessageBubbleDiceStartBinding.bind(view)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            // attachToRoot is false, so parent only supplies the layout params and the view is
            // returned detached from it.
            MessageBubbleDiceStartBinding.inflate(inflater, parent, false)
        }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        // The lifecycle owner is assigned on both paths, so a reused view gets this caller's owner
        // instead of keeping the one from its earlier use.
        val viewHolder = BubbleDiceStartMessageViewHolder(binding, position)
        // setOnClickListener replaces any listener left on a view reused from the cache. A
        // recycled root therefore never keeps reporting to the view holder from its earlier use.
        binding.root.setOnClickListener(ViewHolderTapListener(viewHolder, 6))
        return viewHolder
    }

    fun BubbleImageStartMessageViewHolderBuilder(
        parent: ViewGroup,
        position: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            val f = y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent)
            if (f is NavFragment) f else null
        } catch (e: Exception) {
            null
        }
        val cache = fragment?.requireInflatedViewsCache()
        val view = cache?.acquire(R.layout.message_bubble_image_start, parent)
        val binding = if (view != null) {
            MessageBubbleImageStartBinding.bind(view)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            MessageBubbleImageStartBinding.inflate(inflater, parent, false)
        }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val viewHolder = BubbleImageStartMessageViewHolder(binding, position)
        binding.root.setOnClickListener(ViewHolderTapListener(viewHolder, 12))
        return viewHolder
    }

    fun BubblePollStartMessageViewHolderBuilder(
        parent: ViewGroup,
        position: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            val f = y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent)
            if (f is NavFragment) f else null
        } catch (e: Exception) {
            null
        }
        val cache = fragment?.requireInflatedViewsCache()
        val view = cache?.acquire(R.layout.message_bubble_poll_start, parent)
        val binding = if (view != null) {
            MessageBubblePollStartBinding.bind(view)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            MessageBubblePollStartBinding.inflate(inflater, parent, false)
        }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val viewHolder = BubblePollStartMessageViewHolder(binding, position)
        // Poll bubbles and menu items use ViewHolderClickListener, while the other bubbles use
        // ViewHolderTapListener or ViewHolderActionClickListener. The integer also differs per
        // builder, so a copied builder needs both chosen again.
        binding.root.setOnClickListener(ViewHolderClickListener(viewHolder, 29))
        return viewHolder
    }

    fun BubblePredictionStartMessageViewHolderBuilder(
        parent: ViewGroup,
        position: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            val f = y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent)
            if (f is NavFragment) f else null
        } catch (e: Exception) {
            null
        }
        val cache = fragment?.requireInflatedViewsCache()
        val view = cache?.acquire(R.layout.message_bubble_prediction_start, parent)
        val binding = if (view != null) {
            MessageBubblePredictionStartBinding.bind(view)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            MessageBubblePredictionStartBinding.inflate(inflater, parent, false)
        }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val viewHolder = BubblePredictionStartMessageViewHolder(binding, position)
        binding.root.setOnClickListener(ViewHolderTapListener(viewHolder, 13))
        return viewHolder
    }

    fun BubbleStickerStartMessageViewHolderBuilder(
        parent: ViewGroup,
        position: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            val f = y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent)
            if (f is NavFragment) f else null
        } catch (e: Exception) {
            null
        }
        val cache = fragment?.requireInflatedViewsCache()
        val view = cache?.acquire(R.layout.message_bubble_sticker_start, parent)
        val binding = if (view != null) {
            MessageBubbleStickerStartBinding.bind(view)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            MessageBubbleStickerStartBinding.inflate(inflater, parent, false)
        }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val viewHolder = BubbleStickerStartMessageViewHolder(binding, position)
        // Prediction bubbles pass the same 13, but to ViewHolderTapListener instead of this
        // listener class.
        binding.root.setOnClickListener(ViewHolderActionClickListener(viewHolder, 13))
        return viewHolder
    }

    fun BubbleTextStartMessageViewHolderBuilder(
        parent: ViewGroup,
        position: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            val f = y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent)
            if (f is NavFragment) f else null
        } catch (e: Exception) {
            null
        }
        val cache = fragment?.requireInflatedViewsCache()
        val view = cache?.acquire(R.layout.message_bubble_text_start, parent)
        val binding = if (view != null) {
            MessageBubbleTextStartBinding.bind(view)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            MessageBubbleTextStartBinding.inflate(inflater, parent, false)
        }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val viewHolder = BubbleTextStartMessageViewHolder(binding, position)
        binding.root.setOnClickListener(ViewHolderActionClickListener(viewHolder, 15))
        return viewHolder
    }

    fun BubbleVideoStartMessageViewHolderBuilder(
        parent: ViewGroup,
        position: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            val f = y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent)
            if (f is NavFragment) f else null
        } catch (e: Exception) {
            null
        }
        val cache = fragment?.requireInflatedViewsCache()
        val view = cache?.acquire(R.layout.message_bubble_video_start, parent)
        val binding = if (view != null) {
            MessageBubbleVideoStartBinding.bind(view)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            MessageBubbleVideoStartBinding.inflate(inflater, parent, false)
        }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val viewHolder = BubbleVideoStartMessageViewHolder(binding, position)
        binding.root.setOnClickListener(ViewHolderTapListener(viewHolder, 24))
        return viewHolder
    }

    fun ChatMenuItemViewHolderBuilder(
        parent: ViewGroup,
        position: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val fragment = try {
            val f = y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent)
            if (f is NavFragment) f else null
        } catch (e: Exception) {
            null
        }
        val cache = fragment?.requireInflatedViewsCache()
        val view = cache?.acquire(R.layout.chat_menu_item, parent)
        val binding = if (view != null) {
            ChatMenuItemBinding.bind(view)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            ChatMenuItemBinding.inflate(inflater, parent, false)
        }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        // Unlike the bubble holders, the menu item holder is built without the position argument.
        val viewHolder = ChatMenuItemViewHolder(binding)
        binding.root.setOnClickListener(ViewHolderClickListener(viewHolder, 23))
        return viewHolder
    }

}
