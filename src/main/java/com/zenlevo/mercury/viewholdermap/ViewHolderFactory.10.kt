package com.zenlevo.mercury.viewholdermap

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

import com.bumptech.glide.y0SGlw6E0ptmdNw
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.requireInflatedViewsCache
import com.zenlevo.hermes.utils.ViewHolderBindingClickListener
import com.zenlevo.hermes.viewholdermap.ViewHolderClickListener
import com.zenlevo.hermes.viewmodel.ListItemViewHolderBase
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.CellCommonTextBinding
import com.zenlevo.mercury.databinding.ChatMenuStickersBinding
import com.zenlevo.mercury.databinding.ChatMessageBannerBinding
import com.zenlevo.mercury.databinding.ChatSearchItemBinding
import com.zenlevo.mercury.databinding.CommonReactionDetailUserBinding
import com.zenlevo.mercury.databinding.CustomizeOnlineStatusImageLayoutBinding
import com.zenlevo.mercury.databinding.DiceImageHolderLayoutBinding
import com.zenlevo.mercury.databinding.ReactionDetailHeaderBinding
import com.zenlevo.mercury.ui.chat.detail.ChatMenuStickersViewHolder
import com.zenlevo.mercury.ui.chat.detail.CommonReactionViewHolder
import com.zenlevo.mercury.ui.chat.detail.CommonReactorViewHolder
import com.zenlevo.mercury.ui.chat.detail.DiceViewHolder
import com.zenlevo.mercury.ui.chat.list.ChatSearchViewHolder
import com.zenlevo.mercury.ui.chat.view.ChatItemLongClickListener
import com.zenlevo.mercury.ui.common.CommonTextViewHolder
import com.zenlevo.mercury.ui.common.CustomizeStatusImageViewHolder
import com.zenlevo.mercury.ui.push.ChatMessageAppPushViewHolder

/**
 * Builds each list item holder the same way: get a binding from the fragment's inflated-views
 * cache or inflate a new one, set the lifecycle owner, then wire the listeners to the finished
 * holder.
 */
object ViewHolderFactory {

    fun ChatMenuStickersViewHolderBuilder(parent: ViewGroup, layoutId: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        // Reuse a pre-inflated view from the hosting fragment's cache when one is available
        val fragment = try { y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment } catch (e: Exception) { null }
        val cache = fragment?.requireInflatedViewsCache()
        // The layout passed to acquire must be this binding's own layout, because bind() expects
        // that exact view tree.
        val binding: ChatMenuStickersBinding = cache?.acquire(R.layout.chat_menu_stickers, parent)?.let {
            ChatMenuStickersBinding.bind(it)
        } ?: ChatMenuStickersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        // Listeners are set inside apply so they can take the holder being built (this@apply).
        // Inside binding.run, plain this is the binding.
        return ChatMenuStickersViewHolder(binding).apply {
            binding.run {
                root.setOnClickListener(ViewHolderClickListener(this@apply, 18))
            }
        }
    }

    fun ChatMessageAppPushViewHolderBuilder(parent: ViewGroup, layoutId: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        val fragment = try { y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment } catch (e: Exception) { null }
        val cache = fragment?.requireInflatedViewsCache()
        val binding: ChatMessageBannerBinding = cache?.acquire(R.layout.chat_message_banner, parent)?.let {
            ChatMessageBannerBinding.bind(it)
        } ?: ChatMessageBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        return ChatMessageAppPushViewHolder(binding).apply {
            binding.run {
                root.setOnClickListener(ViewHolderTapListener(this@apply, 4))
            }
        }
    }

    fun ChatSearchViewHolderBuilder(parent: ViewGroup, layoutId: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        val fragment = try { y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment } catch (e: Exception) { null }
        val cache = fragment?.requireInflatedViewsCache()
        val binding: ChatSearchItemBinding = cache?.acquire(R.layout.chat_search_item, parent)?.let {
            ChatSearchItemBinding.bind(it)
        } ?: ChatSearchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        return ChatSearchViewHolder(binding).apply {
            binding.run {
                // This listener takes both the binding and the holder, so the argument order
                // differs from the holder-only listeners.
                root.setOnClickListener(ViewHolderBindingClickListener(13, this, this@apply))
            }
        }
    }

    fun CommonReactionViewHolderBuilder(parent: ViewGroup, layoutId: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        val fragment = try { y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment } catch (e: Exception) { null }
        val cache = fragment?.requireInflatedViewsCache()
        val binding: ReactionDetailHeaderBinding = cache?.acquire(R.layout.reaction_detail_header, parent)?.let {
            ReactionDetailHeaderBinding.bind(it)
        } ?: ReactionDetailHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        return CommonReactionViewHolder(binding).apply {
            binding.run {
                // clearAllButton gets its own listener, separate from the root's.
                clearAllButton.setOnClickListener(ViewHolderBindingClickListener(24, this, this@apply))
                // The root only gets the holder's click when it isn't already one of the views with its own listener
                listOf(clearAllButton).run {
                    // A View keeps only one click listener, so if clearAllButton were the root,
                    // setting the root's listener here would replace the clear-all one.
                    if(!this.contains(binding.root)) {
                        binding.root.setOnClickListener(ViewHolderTapListener(this@apply, 17))
                    }
                }
            }
        }
    }

    fun CommonReactorViewHolderBuilder(parent: ViewGroup, layoutId: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        val fragment = try { y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment } catch (e: Exception) { null }
        val cache = fragment?.requireInflatedViewsCache()
        val binding: CommonReactionDetailUserBinding = cache?.acquire(R.layout.common_reaction_detail_user, parent)?.let {
            CommonReactionDetailUserBinding.bind(it)
        } ?: CommonReactionDetailUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        return CommonReactorViewHolder(binding).apply {
            binding.run {
                root.setOnClickListener(ViewHolderBindingClickListener(29, this, this@apply))
                // The root has both a click and a long-click listener, each taking the binding and
                // the holder.
                root.setOnLongClickListener(ChatItemLongClickListener(2, this, this@apply))
            }
        }
    }

    fun CommonTextViewHolderBuilder(parent: ViewGroup, layoutId: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        val fragment = try { y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment } catch (e: Exception) { null }
        val cache = fragment?.requireInflatedViewsCache()
        val binding: CellCommonTextBinding = cache?.acquire(R.layout.cell_common_text, parent)?.let {
            CellCommonTextBinding.bind(it)
        } ?: CellCommonTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        return CommonTextViewHolder(binding).apply {
            binding.run {
                root.setOnClickListener(ViewHolderClickDispatcher(this@apply, 11))
            }
        }
    }

    fun CustomizeStatusImageViewHolderBuilder(parent: ViewGroup, layoutId: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        val fragment = try { y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment } catch (e: Exception) { null }
        val cache = fragment?.requireInflatedViewsCache()
        val binding: CustomizeOnlineStatusImageLayoutBinding = cache?.acquire(R.layout.customize_online_status_image_layout, parent)?.let {
            CustomizeOnlineStatusImageLayoutBinding.bind(it)
        } ?: CustomizeOnlineStatusImageLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        return CustomizeStatusImageViewHolder(binding).apply {
            binding.run {
                root.setOnClickListener(ViewHolderActionClickListener(this@apply, 2))
            }
        }
    }

    fun DiceViewHolderBuilder(parent: ViewGroup, layoutId: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        val fragment = try { y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment } catch (e: Exception) { null }
        val cache = fragment?.requireInflatedViewsCache()
        val binding: DiceImageHolderLayoutBinding = cache?.acquire(R.layout.dice_image_holder_layout, parent)?.let {
            DiceImageHolderLayoutBinding.bind(it)
        } ?: DiceImageHolderLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        return DiceViewHolder(binding).apply {
            binding.run {
                root.setOnClickListener(ViewHolderTapListener(this@apply, 5))
            }
        }
    }
}
