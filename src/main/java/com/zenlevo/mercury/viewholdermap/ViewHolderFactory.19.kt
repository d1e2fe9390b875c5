package com.zenlevo.mercury.viewholdermap

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.requireInflatedViewsCache
import com.zenlevo.hermes.utils.BindingClickListener
import com.zenlevo.hermes.viewmodel.ListItemViewHolderBase
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.ChatTakeRoleItemBinding
import com.zenlevo.mercury.databinding.HolderUserCenterBinding
import com.zenlevo.mercury.databinding.MessageTemplateBinding
import com.zenlevo.mercury.databinding.OptionTitleCellBinding
import com.zenlevo.mercury.databinding.TableCellBinding
import com.zenlevo.mercury.databinding.ViewHolderTopUpPaymentBinding
import com.zenlevo.mercury.databinding.ViewHolderTwoButtonBinding
import com.zenlevo.mercury.databinding.ViewHolderTwoButtonVerticalBinding
import com.zenlevo.mercury.ui.chat.detail.TakeRoleItemViewHolder
import com.zenlevo.mercury.ui.chat.detail.message_holder.TemplateMessageViewHolder
import com.zenlevo.mercury.ui.common.TitleCellViewHolder
import com.zenlevo.mercury.ui.common.view.TaskTwoButtonViewHolder
import com.zenlevo.mercury.ui.common.view.TaskVerticalTwoButtonViewHolder
import com.zenlevo.mercury.ui.common.view.UserCenterItemViewHolder
import com.zenlevo.mercury.ui.user.UserBackgroundCellViewHolder
import com.zenlevo.mercury.ui.user.UserIconCellViewHolder
import com.zenlevo.mercury.ui.wallet.TopUpPaymentHeaderViewHolder

// Builders that create list item view holders, reusing a pre-inflated view from the
// hosting NavFragment's cache when one is available and inflating a new one otherwise.
class ViewHolderFactory {
    fun TakeRoleItemViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        // If the lookup throws or returns something other than a NavFragment, navFragment is null
        // and the holder falls back to a fresh inflate with no cache involved.
        val navFragment = try {
            com.bumptech.glide.y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // The cache is only requested when a NavFragment was found. Otherwise inflatedCache and
        // rootView stay null.
        val inflatedCache = navFragment?.requireInflatedViewsCache()
        // The cache is keyed by layout id, so any view it returns came from chat_take_role_item
        // and has the view tree the generated binding expects.
        val rootView = inflatedCache?.acquire(R.layout.chat_take_role_item, parent)
        // The inflate fallback passes attachToParent = false because RecyclerView attaches holder
        // views itself. The parent is passed only so the root's layout params are resolved.
        val binding =
            if (rootView != null) ChatTakeRoleItemBinding.bind(rootView) else ChatTakeRoleItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        (binding as? ViewDataBinding)?.let {
            // This lets LiveData expressions in the layout observe with the list's lifecycle and
            // stop when that owner is destroyed. If the generated binding is not a
            // ViewDataBinding, this step is skipped.
            it.lifecycleOwner = lifecycleOwner
        }

        // The holder is built before any listener because every listener below takes it as an
        // argument.
        val viewHolder = TakeRoleItemViewHolder(binding)

        // The button and the root get different ids, 16 and 15, so the two click targets are
        // reported separately.
        binding.takeButton.setOnClickListener(BindingClickListener(16, binding, viewHolder))

        // The root only gets its own click listener when it is not one of the clickable views.
        if (!listOf<View>(binding.takeButton).contains(binding.root)) {
            binding.root.setOnClickListener(ViewHolderClickDispatcher(viewHolder, 15))
        }
        return viewHolder
    }
    fun TaskTwoButtonViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val navFragment = try {
            com.bumptech.glide.y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val inflatedCache = navFragment?.requireInflatedViewsCache()
        val rootView = inflatedCache?.acquire(R.layout.view_holder_two_button, parent)
        val binding =
            if (rootView != null) ViewHolderTwoButtonBinding.bind(rootView) else ViewHolderTwoButtonBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        (binding as? ViewDataBinding)?.let {
            it.lifecycleOwner = lifecycleOwner
        }

        val viewHolder = TaskTwoButtonViewHolder(binding)

        // Only the root is wired here; no child view gets its own listener in this builder.
        binding.root.setOnClickListener(ViewHolderClickDispatcher(viewHolder, 13))
        return viewHolder
    }
    fun TaskVerticalTwoButtonViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val navFragment = try {
            com.bumptech.glide.y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val inflatedCache = navFragment?.requireInflatedViewsCache()
        val rootView = inflatedCache?.acquire(R.layout.view_holder_two_button_vertical, parent)
        val binding =
            if (rootView != null) ViewHolderTwoButtonVerticalBinding.bind(rootView) else ViewHolderTwoButtonVerticalBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        (binding as? ViewDataBinding)?.let {
            it.lifecycleOwner = lifecycleOwner
        }

        val viewHolder = TaskVerticalTwoButtonViewHolder(binding)

        binding.root.setOnClickListener(ViewHolderClickDispatcher(viewHolder, 7))
        return viewHolder
    }
    fun TemplateMessageViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val navFragment = try {
            com.bumptech.glide.y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val inflatedCache = navFragment?.requireInflatedViewsCache()
        val rootView = inflatedCache?.acquire(R.layout.message_template, parent)
        val binding =
            if (rootView != null) MessageTemplateBinding.bind(rootView) else MessageTemplateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        (binding as? ViewDataBinding)?.let {
            it.lifecycleOwner = lifecycleOwner
        }

        val viewHolder = TemplateMessageViewHolder(binding)

        // This builder uses ViewHolderActionClickListener, not ViewHolderClickDispatcher. The 16
        // here goes to that listener class, not the one the take-role button uses.
        binding.root.setOnClickListener(ViewHolderActionClickListener(viewHolder, 16))
        return viewHolder
    }
    fun TitleCellViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val navFragment = try {
            com.bumptech.glide.y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val inflatedCache = navFragment?.requireInflatedViewsCache()
        val rootView = inflatedCache?.acquire(R.layout.option_title_cell, parent)
        val binding =
            if (rootView != null) OptionTitleCellBinding.bind(rootView) else OptionTitleCellBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        (binding as? ViewDataBinding)?.let {
            it.lifecycleOwner = lifecycleOwner
        }

        val viewHolder = TitleCellViewHolder(binding)

        binding.root.setOnClickListener(ViewHolderActionClickListener(viewHolder, 14))
        return viewHolder
    }
    fun TopUpPaymentHeaderViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val navFragment = try {
            com.bumptech.glide.y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val inflatedCache = navFragment?.requireInflatedViewsCache()
        val rootView = inflatedCache?.acquire(R.layout.view_holder_top_up_payment, parent)
        val binding =
            if (rootView != null) ViewHolderTopUpPaymentBinding.bind(rootView) else ViewHolderTopUpPaymentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        val viewHolder = TopUpPaymentHeaderViewHolder(binding)

        // Root clicks here go through BindingClickListener, which also receives the binding,
        // rather than through one of the holder-only listeners.
        binding.root.setOnClickListener(BindingClickListener(17, binding, viewHolder))
        return viewHolder
    }
    fun UserBackgroundCellViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val navFragment = try {
            com.bumptech.glide.y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val inflatedCache = navFragment?.requireInflatedViewsCache()
        // UserBackgroundCellViewHolderBuilder and UserIconCellViewHolderBuilder both use
        // table_cell. A cached table_cell view can therefore end up in either holder type, and
        // only the holder class and the id passed to ViewHolderClickHandler tell them apart.
        val rootView = inflatedCache?.acquire(R.layout.table_cell, parent)
        val binding =
            if (rootView != null) TableCellBinding.bind(rootView) else TableCellBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        (binding as? ViewDataBinding)?.let {
            it.lifecycleOwner = lifecycleOwner
        }

        val viewHolder = UserBackgroundCellViewHolder(binding)

        // The id is 0 here and 29 in UserIconCellViewHolderBuilder; that number is the only thing
        // separating clicks on the two table_cell holders.
        binding.root.setOnClickListener(ViewHolderClickHandler(viewHolder, 0))
        return viewHolder
    }
    fun UserCenterItemViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val navFragment = try {
            com.bumptech.glide.y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val inflatedCache = navFragment?.requireInflatedViewsCache()
        val rootView = inflatedCache?.acquire(R.layout.holder_user_center, parent)
        val binding =
            if (rootView != null) HolderUserCenterBinding.bind(rootView) else HolderUserCenterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        (binding as? ViewDataBinding)?.let {
            it.lifecycleOwner = lifecycleOwner
        }

        val viewHolder = UserCenterItemViewHolder(binding)

        binding.root.setOnClickListener(ViewHolderClickDispatcher(viewHolder, 1))
        return viewHolder
    }
    fun UserIconCellViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val navFragment = try {
            com.bumptech.glide.y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        val inflatedCache = navFragment?.requireInflatedViewsCache()
        // This layout id is the same one UserBackgroundCellViewHolderBuilder uses, so both
        // builders draw from the same cached views.
        val rootView = inflatedCache?.acquire(R.layout.table_cell, parent)
        val binding =
            if (rootView != null) TableCellBinding.bind(rootView) else TableCellBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        (binding as? ViewDataBinding)?.let {
            it.lifecycleOwner = lifecycleOwner
        }

        val viewHolder = UserIconCellViewHolder(binding)

        binding.root.setOnClickListener(ViewHolderClickHandler(viewHolder, 29))
        return viewHolder
    }
}
