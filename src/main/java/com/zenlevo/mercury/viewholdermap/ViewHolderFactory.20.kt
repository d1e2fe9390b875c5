package com.zenlevo.mercury.viewholdermap

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.zenlevo.hermes.nav.InflatedViewsCache
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.requireInflatedViewsCache
import com.zenlevo.hermes.utils.UserProfileViewHolder
import com.zenlevo.hermes.viewholdermap.ViewHolderClickListener
import com.zenlevo.hermes.viewmodel.ListItemViewHolderBase
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.BridgeWebviewBinding
import com.zenlevo.mercury.databinding.LayoutRoleVoiceItemBinding
import com.zenlevo.mercury.databinding.MessageWelcomeBinding
import com.zenlevo.mercury.databinding.TableCellBinding
import com.zenlevo.mercury.databinding.UserPickerViewBinding
import com.zenlevo.mercury.databinding.UserTableCellBinding
import com.zenlevo.mercury.databinding.VoiceCellBinding
import com.zenlevo.mercury.databinding.VoterCellBinding
import com.zenlevo.mercury.ui.chat.detail.VoiceRoleItemViewHolder
import com.zenlevo.mercury.ui.chat.detail.VoterViewHolder
import com.zenlevo.mercury.ui.chat.detail.message_holder.WelcomeMessageViewHolder
import com.zenlevo.mercury.ui.richtext.VoiceCellViewHolder
import com.zenlevo.mercury.ui.richtext.WebBridgeViewHolder
import com.zenlevo.mercury.ui.user.UserProfileCellViewHolder
import com.zenlevo.mercury.ui.user.UserTableCellViewHolder
import com.zenlevo.mercury.ui.user.list.UserPickerViewHolder

// Builders that create list item view holders, reusing a view from the hosting
// fragment's inflated views cache when one is available.
object ViewHolderFactory {

    /**
     * Builds a UserPickerViewHolder from the user_picker_view layout. viewType is not read here.
     */
    fun UserPickerViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        // Any exception from this lookup, or a result that is not a NavFragment, leaves fragment
        // null, so the builder falls back to plain inflation.
        val fragment = try {
            (com.bumptech.glide.y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment)
        } catch (e: Exception) {
            null
        }
        val cache: InflatedViewsCache? = fragment?.requireInflatedViewsCache()
        // A view can be reused only when both the fragment and its cache are present. Otherwise
        // cached stays null and a fresh view is inflated.
        val cached = if (fragment != null && cache != null) {
            // This layout id must be the one UserPickerViewBinding is generated from, because
            // bind() below expects exactly that view tree.
            cache.acquire(R.layout.user_picker_view, parent)
        } else {
            null
        }
        // Both branches yield the same binding type, so the code below does not depend on whether
        // the view came from the cache.
        val binding = if (cached != null) {
            UserPickerViewBinding.bind(cached)
        } else {
            // attachToRoot is false because the list adds the holder's view to parent itself.
            // Passing parent still gives the view the right layout params.
            UserPickerViewBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
            )
        }
        (binding as? ViewDataBinding)?.setLifecycleOwner(lifecycleOwner)
        // The holder is created after the binding gets its lifecycle owner. The click listener
        // comes last because it wraps the finished holder.
        val viewHolder = UserPickerViewHolder(binding)
        binding.getRoot().setOnClickListener(
            ViewHolderClickListener(viewHolder, 17)
        )
        return viewHolder
    }

    /**
     * Builds a UserProfileCellViewHolder from the table_cell layout. It follows the same
     * cache-then-inflate order as the builder above.
     */
    fun UserProfileCellViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        val fragment = try {
            (com.bumptech.glide.y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment)
        } catch (e: Exception) {
            null
        }
        val cache: InflatedViewsCache? = fragment?.requireInflatedViewsCache()
        val cached = if (fragment != null && cache != null) {
            // The table_cell id has to stay in step with TableCellBinding, or the cached view will
            // not match what bind() expects.
            cache.acquire(R.layout.table_cell, parent)
        } else {
            null
        }
        val binding = if (cached != null) {
            TableCellBinding.bind(cached)
        } else {
            TableCellBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
            )
        }
        (binding as? ViewDataBinding)?.setLifecycleOwner(lifecycleOwner)
        val viewHolder = UserProfileCellViewHolder(binding)
        binding.getRoot().setOnClickListener(
            ViewHolderRootClickListener(viewHolder, 19)
        )
        return viewHolder
    }

    /**
     * Builds a UserTableCellViewHolder from user_table_cell. The click is routed through
     * ViewHolderClickDispatcher rather than ViewHolderClickListener.
     */
    fun UserTableCellViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner,
    ): ListItemViewHolderBase {
        val fragment = try {
            (com.bumptech.glide.y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment)
        } catch (e: Exception) {
            null
        }
        val cache: InflatedViewsCache? = fragment?.requireInflatedViewsCache()
        val cached = if (fragment != null && cache != null) {
            cache.acquire(R.layout.user_table_cell, parent)
        } else {
            null
        }
        val binding = if (cached != null) {
            UserTableCellBinding.bind(cached)
        } else {
            UserTableCellBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
            )
        }
        (binding as? ViewDataBinding)?.setLifecycleOwner(lifecycleOwner)
        val viewHolder = UserTableCellViewHolder(binding)
        binding.getRoot().setOnClickListener(
            ViewHolderClickDispatcher(viewHolder, 19)
        )
        return viewHolder
    }

    /**
     * Builds a VoiceCellViewHolder from voice_cell using the same acquire, bind or inflate, then
     * attach-listener sequence.
     */
    fun VoiceCellViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        val fragment = try {
            (com.bumptech.glide.y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment)
        } catch (e: Exception) {
            null
        }
        val cache: InflatedViewsCache? = fragment?.requireInflatedViewsCache()
        val cached = if (fragment != null && cache != null) {
            cache.acquire(R.layout.voice_cell, parent)
        } else {
            null
        }
        val binding = if (cached != null) {
            VoiceCellBinding.bind(cached)
        } else {
            VoiceCellBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
            )
        }
        (binding as? ViewDataBinding)?.setLifecycleOwner(lifecycleOwner)
        val viewHolder = VoiceCellViewHolder(binding)
        binding.getRoot().setOnClickListener(
            ViewHolderClickDispatcher(viewHolder, 14)
        )
        return viewHolder
    }

    /**
     * Builds a VoiceRoleItemViewHolder from layout_role_voice_item.
     */
    fun VoiceRoleItemViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner,
    ): ListItemViewHolderBase {
        val fragment = try {
            (com.bumptech.glide.y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment)
        } catch (e: Exception) {
            null
        }
        val cache: InflatedViewsCache? = fragment?.requireInflatedViewsCache()
        val cached = if (fragment != null && cache != null) {
            cache.acquire(R.layout.layout_role_voice_item, parent)
        } else {
            null
        }
        val binding = if (cached != null) {
            LayoutRoleVoiceItemBinding.bind(cached)
        } else {
            LayoutRoleVoiceItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
            )
        }
        (binding as? ViewDataBinding)?.setLifecycleOwner(lifecycleOwner)
        val viewHolder = VoiceRoleItemViewHolder(binding)
        // The listener here is a UserProfileViewHolder that receives both the binding and the
        // holder, not just the holder.
        binding.getRoot().setOnClickListener(
            UserProfileViewHolder(
                12, binding, viewHolder
            )
        )
        return viewHolder
    }

    fun VoterViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        val fragment = try {
            (com.bumptech.glide.y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment)
        } catch (e: Exception) {
            null
        }
        val cache: InflatedViewsCache? = fragment?.requireInflatedViewsCache()
        val cached = if (fragment != null && cache != null) {
            cache.acquire(R.layout.voter_cell, parent)
        } else {
            null
        }
        val binding = if (cached != null) {
            VoterCellBinding.bind(cached)
        } else {
            VoterCellBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
            )
        }
        (binding as? ViewDataBinding)?.setLifecycleOwner(lifecycleOwner)
        val viewHolder = VoterViewHolder(binding)
        // Same listener shape as the voice role builder, with the binding passed alongside the
        // holder.
        binding.getRoot().setOnClickListener(
            UserProfileViewHolder(
                26, binding, viewHolder
            )
        )
        return viewHolder
    }

    /**
     * Builds a WebBridgeViewHolder from bridge_webview. The cache is looked up with nested null
     * checks instead of a safe-call chain.
     */
    fun WebBridgeViewHolderBuilder(parent: ViewGroup, viewType: Int, lifecycleOwner: LifecycleOwner): ListItemViewHolderBase {
        val fragment = try {
            (com.bumptech.glide.y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment)
        } catch (e: Exception) {
            null
        }
        // This stays null unless a fragment and its cache both exist, in which case it holds
        // whatever acquire() returns.
        var cached: View? = null
        if (fragment != null) {
            val cache: InflatedViewsCache? = fragment.requireInflatedViewsCache()
            if (cache != null) {
                cached = cache.acquire(R.layout.bridge_webview, parent)
            }
        }
        val binding = if (cached != null) {
            BridgeWebviewBinding.bind(cached)
        } else {
            BridgeWebviewBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
            )
        }
        // No lifecycle owner is applied to this binding before the holder is built.
        val viewHolder = WebBridgeViewHolder(binding)
        binding.getRoot().setOnClickListener(
            ViewHolderRootClickListener(viewHolder, 8)
        )
        return viewHolder
    }

    /**
     * Builds a WelcomeMessageViewHolder from message_welcome. Clicks go through
     * ViewHolderActionClickListener.
     */
    fun WelcomeMessageViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner,
    ): ListItemViewHolderBase {
        val fragment = try {
            (com.bumptech.glide.y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment)
        } catch (e: Exception) {
            null
        }
        val cache: InflatedViewsCache? = fragment?.requireInflatedViewsCache()
        val cached = if (fragment != null && cache != null) {
            cache.acquire(R.layout.message_welcome, parent)
        } else {
            null
        }
        val binding = if (cached != null) {
            MessageWelcomeBinding.bind(cached)
        } else {
            MessageWelcomeBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
            )
        }
        (binding as? ViewDataBinding)?.setLifecycleOwner(lifecycleOwner)
        val viewHolder = WelcomeMessageViewHolder(binding)
        binding.getRoot().setOnClickListener(
            ViewHolderActionClickListener(viewHolder, 12)
        )
        return viewHolder
    }
}
