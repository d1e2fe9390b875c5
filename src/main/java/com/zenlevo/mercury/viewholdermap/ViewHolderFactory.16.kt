package com.zenlevo.mercury.viewholdermap

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.requireInflatedViewsCache
import com.zenlevo.hermes.viewmodel.ListItemViewHolderBase
import com.zenlevo.mercury.R
import com.zenlevo.mercury.ui.chat.detail.RoleDetailViewHolder
import com.zenlevo.mercury.ui.chat.detail.RoleEditViewHolder
import com.zenlevo.mercury.ui.richtext.RichTextCellViewHolder

/**
 * Builds list view holders, one builder per cell type. Each builder reuses a pre-inflated view
 * when one is cached and inflates otherwise. Click listeners are wired once, when the holder is
 * created, rather than on every bind.
 */
class ViewHolderFactory {

    // Takes a pre-inflated cell view from the hosting NavFragment's cache, or null when there is none.
    private fun getCellView(layoutId: Int, parent: ViewGroup): View? {
        val navFragment: NavFragment? = try {
            // Any exception from this lookup counts as having no fragment. The builder then falls
            // back to normal inflation instead of failing.
            com.bumptech.glide.y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(parent) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // The cache is keyed by layout id, so cells sharing a layout draw from the same pool. A
        // null fragment or an empty cache both yield null.
        return navFragment?.requireInflatedViewsCache()?.acquire(layoutId, parent)
    }


    fun PollOptionCellViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        // A cached view is bound in place. Otherwise the layout is inflated with attachToRoot
        // false, because RecyclerView attaches the item view itself.
        val binding: com.zenlevo.mercury.databinding.PollOptionCellBinding = (getCellView(
            R.layout.poll_option_cell, parent)?.let { com.zenlevo.mercury.databinding.PollOptionCellBinding.bind(it) } ?: com.zenlevo.mercury.databinding.PollOptionCellBinding
            .inflate(LayoutInflater.from(parent.context), parent, false))
        val viewHolder = com.zenlevo.mercury.ui.common.PollOptionCellViewHolder(binding)
        binding.root.setOnClickListener {
            // The position is read when the click happens, not at creation, since the holder is
            // rebound to other items. It is forwarded unchecked and can be
            // RecyclerView.NO_POSITION while the item is being removed.
            val position = viewHolder.bindingAdapterPosition
            viewHolder.onItemClicked(viewHolder, position)
        }

        return viewHolder
    }


    fun PollViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        // The lifecycle owner is set on the binding so observable data in layout expressions
        // updates while that owner is active.
        val binding: com.zenlevo.mercury.databinding.CellPollItemBinding = (getCellView(R.layout.cell_poll_item,
            parent)?.let { com.zenlevo.mercury.databinding.CellPollItemBinding.bind(it) } ?: com.zenlevo.mercury.databinding.CellPollItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false))
        (binding as? ViewDataBinding)?.setLifecycleOwner(lifecycleOwner)
        val viewHolder = com.zenlevo.mercury.ui.richtext.PollViewHolder(binding)
        binding.root.setOnClickListener {
            val position = viewHolder.bindingAdapterPosition
            viewHolder.onItemClicked(viewHolder, position)
        }

        return viewHolder
    }


    fun ReactionViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val binding: com.zenlevo.mercury.databinding.ReactionDetailHeaderBinding = (getCellView(R.layout.reaction_detail_header,
            parent)?.let { com.zenlevo.mercury.databinding.ReactionDetailHeaderBinding.bind(it) } ?: com.zenlevo.mercury.databinding.ReactionDetailHeaderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false))
        (binding as? ViewDataBinding)?.setLifecycleOwner(lifecycleOwner)
        val viewHolder = com.zenlevo.mercury.ui.chat.detail.ReactionViewHolder(binding)
        binding.clearAllButton.setOnClickListener {
            val position = viewHolder.getBindingAdapterPosition()
            viewHolder.onClearAllClicked(viewHolder, position)
        }
        // setOnClickListener replaces any earlier listener. The root gets the generic item click
        // only when it is not one of the specific targets; otherwise the button's own handler
        // would be overwritten.
        if (!listOf(binding.clearAllButton).contains(binding.root)) {
            binding.root.setOnClickListener {
                val position = viewHolder.bindingAdapterPosition
                viewHolder.onItemClicked(viewHolder, position)
            }
        }

        return viewHolder
    }


    fun ReactorViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val binding: com.zenlevo.mercury.databinding.ReactionDetailUserBinding = (getCellView(R.layout.reaction_detail_user,
            parent)?.let { com.zenlevo.mercury.databinding.ReactionDetailUserBinding.bind(it) } ?: com.zenlevo.mercury.databinding.ReactionDetailUserBinding.inflate(
            LayoutInflater.from(parent.context), parent, false))
        (binding as? ViewDataBinding)?.setLifecycleOwner(lifecycleOwner)
        val viewHolder = com.zenlevo.mercury.ui.chat.detail.ReactorViewHolder(binding)
        binding.root.setOnClickListener {
            val position = viewHolder.getBindingAdapterPosition()
            viewHolder.onItemClicked(viewHolder, position)
        }

        return viewHolder
    }


    fun RichTextCellViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val binding: com.zenlevo.mercury.databinding.RichTextCellBinding = (getCellView(R.layout.rich_text_cell,
            parent)?.let { com.zenlevo.mercury.databinding.RichTextCellBinding.bind(it) } ?: com.zenlevo.mercury.databinding.RichTextCellBinding.inflate(
            LayoutInflater.from(parent.context), parent, false))
        (binding as? ViewDataBinding)?.setLifecycleOwner(lifecycleOwner)
        val viewHolder = RichTextCellViewHolder(binding)
        binding.root.setOnClickListener {
            val position = viewHolder.bindingAdapterPosition
            viewHolder.onItemClicked(viewHolder, position)
        }

        return viewHolder
    }


    fun RoleDetailViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val binding: com.zenlevo.mercury.databinding.RoleDetailPageBinding = (getCellView(R.layout.role_detail_page,
            parent)?.let { com.zenlevo.mercury.databinding.RoleDetailPageBinding.bind(it) } ?: com.zenlevo.mercury.databinding.RoleDetailPageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false))
        (binding as? ViewDataBinding)?.setLifecycleOwner(lifecycleOwner)
        val viewHolder = RoleDetailViewHolder(binding)
        binding.takeButton.setOnClickListener {
            val position = viewHolder.getBindingAdapterPosition()
            // The clicked view is passed along with the position so the handler can anchor UI to
            // the button.
            viewHolder.onTakeRole(viewHolder, binding.takeButton, position)
        }
        binding.activateAiButton.setOnClickListener {
            val position = viewHolder.getBindingAdapterPosition()
            viewHolder.onToggleAi(viewHolder, binding.activateAiButton, position)
        }
        binding.roleAvatar.setOnClickListener {
            val position = viewHolder.getBindingAdapterPosition()
            viewHolder.onRoleAvatarClicked(viewHolder, binding.roleAvatar, position)
        }
        binding.rolePlayer.setOnClickListener {
            val position = viewHolder.getBindingAdapterPosition()
            viewHolder.onPlayerClicked(viewHolder, binding.rolePlayer, position)
        }
        binding.moreButton.setOnClickListener {
            val position = viewHolder.bindingAdapterPosition
            viewHolder.onHideRole(viewHolder, binding.moreButton, position)
        }
        // Same rule as for the other cells: the root item click is added only when the root is
        // none of the five child targets, so their handlers survive.
        if (!listOf(
                binding.takeButton,
                binding.activateAiButton,
                binding.roleAvatar,
                binding.rolePlayer,
                binding.moreButton
            ).contains(binding.root)
        ) {
            binding.root.setOnClickListener {
                val position = viewHolder.bindingAdapterPosition
                viewHolder.onItemClicked(viewHolder, position)
            }
        }

        return viewHolder
    }


    fun RoleEditViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val binding: com.zenlevo.mercury.databinding.CellRoleSelectionBinding = (getCellView(
            R.layout.cell_role_selection,
            parent)?.let { com.zenlevo.mercury.databinding.CellRoleSelectionBinding.bind(it) } ?: com.zenlevo.mercury.databinding.CellRoleSelectionBinding.inflate(
            LayoutInflater.from(parent.context), parent, false))
        (binding as? ViewDataBinding)?.setLifecycleOwner(lifecycleOwner)
        val viewHolder = RoleEditViewHolder(binding)
        binding.root.setOnClickListener {
            val position = viewHolder.getBindingAdapterPosition()
            viewHolder.onItemClicked(viewHolder, binding.root, position)
        }
        binding.roleEdit.setOnClickListener {
            val position = viewHolder.getBindingAdapterPosition()
            viewHolder.onEditRole(viewHolder, binding.roleEdit, position)
        }

        binding.root.setOnLongClickListener {
            val position = viewHolder.bindingAdapterPosition
            viewHolder.onItemLongClicked(viewHolder, binding.root, position)
            // Returning true consumes the long press, so it does not also deliver a click to the
            // root listener above.
            true
        }
        return viewHolder
    }


    fun RoleItemViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        val binding: com.zenlevo.mercury.databinding.ChatRoleItemBinding = (getCellView(R.layout.chat_role_item,
            parent)?.let { com.zenlevo.mercury.databinding.ChatRoleItemBinding.bind(it) } ?: com.zenlevo.mercury.databinding.ChatRoleItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false))
        (binding as? ViewDataBinding)?.setLifecycleOwner(lifecycleOwner)
        val viewHolder = com.zenlevo.mercury.ui.chat.detail.RoleItemViewHolder(binding)
        binding.root.setOnClickListener {
            val position = viewHolder.bindingAdapterPosition
            viewHolder.onItemClicked(viewHolder, position, binding.root)
        }

        return viewHolder
    }


    fun RoleMemberItemViewHolderBuilder(
        parent: ViewGroup,
        viewType: Int,
        lifecycleOwner: LifecycleOwner
    ): ListItemViewHolderBase {
        // This uses the same chat_role_item layout as RoleItemViewHolderBuilder, so both holder
        // types can take views from one cache entry.
        val binding: com.zenlevo.mercury.databinding.ChatRoleItemBinding = (getCellView(R.layout.chat_role_item,
            parent)?.let { com.zenlevo.mercury.databinding.ChatRoleItemBinding.bind(it) } ?: com.zenlevo.mercury.databinding.ChatRoleItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false))
        (binding as? ViewDataBinding)?.setLifecycleOwner(lifecycleOwner)
        val viewHolder = com.zenlevo.mercury.ui.chat.detail.RoleMemberItemViewHolder(binding)
        binding.removeButton.setOnClickListener {
            val position = viewHolder.getBindingAdapterPosition()
            viewHolder.onItemClicked(viewHolder, binding.removeButton, position)
        }
        // This uses the same handler as the remove button. The callee can tell the two apart only
        // by the view argument, root versus removeButton.
        binding.root.setOnClickListener {
            val position = viewHolder.getBindingAdapterPosition()
            viewHolder.onItemClicked(viewHolder, binding.root, position)
        }

        return viewHolder
    }

}
