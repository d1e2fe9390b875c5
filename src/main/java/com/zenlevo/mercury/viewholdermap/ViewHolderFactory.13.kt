package com.zenlevo.mercury.viewholdermap

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.y0SGlw6E0ptmdNw
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.requireInflatedViewsCache
import com.zenlevo.hermes.utils.BindingClickListener
import com.zenlevo.hermes.viewholdermap.ViewHolderClickListener
import com.zenlevo.hermes.viewmodel.ListItemViewHolderBase
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.FreeTalkInviteMemberBinding
import com.zenlevo.mercury.databinding.InviteMemberViewBinding
import com.zenlevo.mercury.databinding.LayoutChatroomInviteBinding
import com.zenlevo.mercury.databinding.LiveOnlineMemberBinding
import com.zenlevo.mercury.databinding.LiveTalkingMemberBinding
import com.zenlevo.mercury.databinding.LiveUserFreeTalkBinding
import com.zenlevo.mercury.databinding.LoadStateViewBinding
import com.zenlevo.mercury.databinding.LockedStatusImageHolderLayoutBinding
import com.zenlevo.mercury.databinding.ViewHolderCircleInviteUserBinding
import com.zenlevo.mercury.ui.chat.detail.InviteMemberViewHolder
import com.zenlevo.mercury.ui.chat.detail.ListHeaderViewHolder
import com.zenlevo.mercury.ui.chat.detail.LiveMemberInviteItemViewHolder
import com.zenlevo.mercury.ui.chat.detail.LiveMemberItemViewHolder
import com.zenlevo.mercury.ui.chat.detail.LiveMemberViewHolder
import com.zenlevo.mercury.ui.chat.detail.LiveTalkingMemberViewHolder
import com.zenlevo.mercury.ui.chat.list.InviteViewHolder
import com.zenlevo.mercury.ui.common.LockedStatusImageViewHolder
import com.zenlevo.mercury.utils.viewmodel.LoadStateViewHolder

/**
 * Each builder reuses a view pre-inflated by the hosting [NavFragment] when one is available
 * and inflates a fresh one otherwise.
 */
class ViewHolderFactory {

    fun InviteViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner) : ListItemViewHolderBase {
        // Builds the invite row from layout_chatroom_invite. viewType is not read, so every call
        // yields the same kind of holder. The other builders follow this same pattern with their
        // own layout and click listener.
        val fragment = try {
            // Any exception from this lookup, or a result that is not a NavFragment, leaves
            // fragment null. The row is then inflated below instead of taken from the cache.
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // A cached view is used only if the fragment exists and acquire returns one for this exact
        // layout id. Otherwise the layout is inflated with attachToRoot false, because
        // RecyclerView attaches item views itself and would fail on a view that already has a
        // parent.
        val binding = fragment?.requireInflatedViewsCache()
            ?.acquire(R.layout.layout_chatroom_invite, parent)?.let { view ->
                LayoutChatroomInviteBinding.bind(view)
            } ?: LayoutChatroomInviteBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return binding.apply {
            // Only data-binding layouts get the owner, which LiveData expressions in the layout
            // need before they update. Plain view bindings skip this step.
            if(this is ViewDataBinding) { this.lifecycleOwner = lifecycleOwner}
        }.let {
            InviteViewHolder(it).apply {
                        // The click listener is set once, when the holder is created, not on each
                        // bind. The number is passed to the listener unchanged, and each builder
                        // uses its own value and listener class.
                        binding.root.setOnClickListener(ViewHolderClickDispatcher(this, 10))
                        }
            }
    }

    /**
     * Despite its name, this builder inflates view_holder_circle_invite_user.
     */
    fun ListHeaderViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner) : ListItemViewHolderBase {
        val fragment = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val binding = fragment?.requireInflatedViewsCache()
            ?.acquire(R.layout.view_holder_circle_invite_user, parent)?.let { view ->
                ViewHolderCircleInviteUserBinding.bind(view)
            } ?: ViewHolderCircleInviteUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return binding.apply {
            // The receiver is checked as Any and cast explicitly. The effect is the same as the
            // plain is-check used in the other builders.
            if((this as Any) is ViewDataBinding) { (this as ViewDataBinding).lifecycleOwner = lifecycleOwner}
        }.let {
            ListHeaderViewHolder(it).apply {
                        binding.root.setOnClickListener(ViewHolderClickListener(this, 16))
                        }
            }
    }

    /**
     * Builds the holder for invite_member_view, with clicks going through ViewHolderClickWrapper.
     */
    fun InviteMemberViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner) : ListItemViewHolderBase {
        val fragment = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val binding = fragment?.requireInflatedViewsCache()
            ?.acquire(R.layout.invite_member_view, parent)?.let { view ->
                InviteMemberViewBinding.bind(view)
            } ?: InviteMemberViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return binding.apply {
            if(this is ViewDataBinding) { this.lifecycleOwner = lifecycleOwner}
        }.let {
            InviteMemberViewHolder(it).apply {
                        binding.root.setOnClickListener(ViewHolderClickWrapper(this, 25))
                        }
            }
    }

    /**
     * Builds the holder for free_talk_invite_member, with clicks going through
     * ViewHolderClickDispatcher.
     */
    fun LiveMemberInviteItemViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner) : ListItemViewHolderBase {
        val fragment = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val binding = fragment?.requireInflatedViewsCache()
            ?.acquire(R.layout.free_talk_invite_member, parent)?.let { view ->
                FreeTalkInviteMemberBinding.bind(view)
            } ?: FreeTalkInviteMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return binding.apply {
            if((this as Any) is ViewDataBinding) { (this as ViewDataBinding).lifecycleOwner = lifecycleOwner}
        }.let {
            LiveMemberInviteItemViewHolder(it).apply {
                        binding.root.setOnClickListener(ViewHolderClickDispatcher(this, 5))
                        }
            }
    }

    /**
     * Builds the holder for live_user_free_talk, with clicks going through
     * ViewHolderClickListener.
     */
    fun LiveMemberItemViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner) : ListItemViewHolderBase {
        val fragment = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val binding = fragment?.requireInflatedViewsCache()
            ?.acquire(R.layout.live_user_free_talk, parent)?.let { view ->
                LiveUserFreeTalkBinding.bind(view)
            } ?: LiveUserFreeTalkBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return binding.apply {
            if(this is ViewDataBinding) { this.lifecycleOwner = lifecycleOwner}
        }.let {
            LiveMemberItemViewHolder(it).apply {
                        binding.root.setOnClickListener(ViewHolderClickListener(this, 19))
                        }
            }
    }

    /**
     * Builds the holder for live_online_member, with clicks going through
     * ViewHolderActionClickListener.
     */
    fun LiveMemberViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner) : ListItemViewHolderBase {
        val fragment = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val binding = fragment?.requireInflatedViewsCache()
            ?.acquire(R.layout.live_online_member, parent)?.let { view ->
                LiveOnlineMemberBinding.bind(view)
            } ?: LiveOnlineMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return binding.apply {
            if(this is ViewDataBinding) { this.lifecycleOwner = lifecycleOwner}
        }.let {
            LiveMemberViewHolder(it).apply {
                        binding.root.setOnClickListener(ViewHolderActionClickListener(this, 7))
                        }
            }
    }

    /**
     * Builds the holder for live_talking_member.
     */
    fun LiveTalkingMemberViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner) : ListItemViewHolderBase {
        val fragment = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val binding = fragment?.requireInflatedViewsCache()
            ?.acquire(R.layout.live_talking_member, parent)?.let { view ->
                LiveTalkingMemberBinding.bind(view)
            } ?: LiveTalkingMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return binding.apply {
            if(this is ViewDataBinding) { this.lifecycleOwner = lifecycleOwner}
        }.let {
            LiveTalkingMemberViewHolder(it).apply {
                        // Unlike the other listeners, this one also receives the binding, and its
                        // argument order is number, binding, holder.
                        binding.root.setOnClickListener(BindingClickListener(14, binding, this))
                        }
            }
    }

    /**
     * Builds the load-state row from load_state_view, with clicks going through
     * ViewHolderClickWrapper.
     */
    fun LoadStateViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner) : ListItemViewHolderBase {
        val fragment = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val binding = fragment?.requireInflatedViewsCache()
            ?.acquire(R.layout.load_state_view, parent)?.let { view ->
                LoadStateViewBinding.bind(view)
            } ?: LoadStateViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return binding.apply {
            if(this is ViewDataBinding) { this.lifecycleOwner = lifecycleOwner}
        }.let {
            LoadStateViewHolder(it).apply {
                        binding.root.setOnClickListener(ViewHolderClickWrapper(this, 8))
                        }
            }
    }

    /**
     * Builds the holder for locked_status_image_holder_layout, with clicks going through
     * ViewHolderActionClickListener.
     */
    fun LockedStatusImageViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner) : ListItemViewHolderBase {
        val fragment = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val binding = fragment?.requireInflatedViewsCache()
            ?.acquire(R.layout.locked_status_image_holder_layout, parent)?.let { view ->
                LockedStatusImageHolderLayoutBinding.bind(view)
            } ?: LockedStatusImageHolderLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return binding.apply {
            if(this is ViewDataBinding) { this.lifecycleOwner = lifecycleOwner}
        }.let {
            LockedStatusImageViewHolder(it).apply {
                        binding.root.setOnClickListener(ViewHolderActionClickListener(this, 0))
                        }
            }
    }
}
