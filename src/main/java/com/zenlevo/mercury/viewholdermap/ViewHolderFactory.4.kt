package com.zenlevo.mercury.viewholdermap

import android.view.View
import androidx.fragment.app.Fragment
import com.bumptech.glide.y0SGlw6E0ptmdNw
import com.zenlevo.mercury.databinding.CellRoleSelectionBinding
import com.zenlevo.mercury.databinding.ReactionDetailHeaderBinding
import com.zenlevo.mercury.databinding.ReactionDetailUserBinding
import com.zenlevo.mercury.databinding.RoleDetailPageBinding
import com.zenlevo.mercury.ui.chat.detail.AllRolesFragment
import com.zenlevo.mercury.ui.chat.detail.ChatAllInUseRolesFragment
import com.zenlevo.mercury.ui.chat.detail.CommonReactionDetailFragment
import com.zenlevo.mercury.ui.chat.detail.ReactionDetailFragment
import com.zenlevo.mercury.ui.chat.detail.ReactionViewHolder
import com.zenlevo.mercury.ui.chat.detail.ReactorViewHolder
import com.zenlevo.mercury.ui.chat.detail.RoleDetailListFragment
import com.zenlevo.mercury.ui.chat.detail.RoleDetailViewHolder
import com.zenlevo.mercury.ui.chat.detail.RoleEditViewHolder
import com.zenlevo.mercury.ui.chat.view.AtMentionListTitleViewHolder
import com.zenlevo.mercury.ui.common.view.TaskTwoButtonViewHolder
import com.zenlevo.mercury.ui.richtext.RichTextCellViewHolder
import com.zenlevo.mercury.ui.user.ImageProviderCellViewHolder

object ViewHolderFactory {

    // Finds the fragment owning the view, walks up its parents for a T and
    // falls back to the fragment's activity; null if no fragment owns the view.
    private inline fun <reified T : Any> findFragmentOrNull(view: View): T? {
        // Any exception from the lookup counts as the view having no owning fragment, so a click
        // on a detached view is skipped instead of crashing.
        val fragment: Fragment? = try {
            y0SGlw6E0ptmdNw.Q5LbtTc6hQaXM(view)
        } catch (e: Exception) {
            null
        }
        if (fragment == null) {
            return null
        }
        var current: Fragment? = fragment
        // The nearest enclosing match wins, so an inner fragment of type T shadows any outer one.
        while (current != null) {
            if (current is T) {
                return current
            }
            current = current.parentFragment
        }
        // The activity is only tried once the whole parent chain lacks a T; as? yields null when
        // it is absent or of another type.
        return fragment.activity as? T
    }

    @JvmStatic
    fun onAtMentionListTitleClick(holder: AtMentionListTitleViewHolder, view: View) {
        atMentionListTitleClick(holder, view)
    }

    @JvmStatic
    fun onImageProviderCellClick(holder: ImageProviderCellViewHolder, view: View) {
        imageProviderCellClick(holder, view)
    }

    @JvmStatic
    fun onTaskTwoButtonClick(holder: TaskTwoButtonViewHolder, view: View) {
        taskTwoButtonClick(holder, view)
    }

    private fun reactionHeaderClick(
        binding: ReactionDetailHeaderBinding, holder: ReactionViewHolder, view: View
    ) {
        // The safe call skips the fragment callback when no CommonReactionDetailFragment or
        // activity of that type is found; the holder check below still runs.
        findFragmentOrNull<CommonReactionDetailFragment>(view)
            ?.onClearAllChatMessageReaction(binding.clearAllButton)
        if (listOf(
                binding.clearAllButton
            ).contains(binding.root)
        ) {
            holder.notifyOnViewClick()
        }
    }

    private fun reactionViewClick(
        holder: ReactionViewHolder, view: View
    ) {
        holder.notifyOnViewClick()
    }

    private fun reactorClick(
        binding: ReactionDetailUserBinding, holder: ReactorViewHolder, view: View
    ) {
        findFragmentOrNull<ReactionDetailFragment>(view)
            ?.onReactorClick(binding.root, holder.itemHolder)
        // binding.root is itself in this list, so the check always passes and every reactor click
        // notifies the holder, even when no ReactionDetailFragment is found.
        if (listOf(
                binding.root
            ).contains(binding.root)
        ) {
            holder.notifyOnViewClick()
        }
    }

    private fun richTextCellClick(
        holder: RichTextCellViewHolder, view: View
    ) {
        holder.notifyOnViewClick()
    }

    private fun roleDetailTakeButtonClick(
        binding: RoleDetailPageBinding,
        holder: RoleDetailViewHolder,
        view: View
    ) {
        // The fragment callback always runs before holder.notifyOnViewClick, so the fragment sees
        // the click before the holder's listeners.
        findFragmentOrNull<RoleDetailListFragment>(view)
            ?.didClickTakeButton(binding.takeButton, holder.itemHolder)
        if (listOf(
                binding.takeButton,
                binding.activateAiButton,
                binding.roleAvatar,
                binding.rolePlayer,
                binding.moreButton
            ).contains(binding.root)
        ) {
            holder.notifyOnViewClick()
        }
    }

    private fun roleDetailActivateAiClick(
        binding: RoleDetailPageBinding, holder: RoleDetailViewHolder, view: View
    ) {
        findFragmentOrNull<RoleDetailListFragment>(view)
            ?.didClickActivateAi(binding.activateAiButton, holder.itemHolder)
        if (listOf(
                binding.takeButton,
                binding.activateAiButton,
                binding.roleAvatar,
                binding.rolePlayer,
                binding.moreButton
            ).contains(binding.root)
        ) {
            holder.notifyOnViewClick()
        }
    }

    private fun roleDetailRoleAvatarClick(
        binding: RoleDetailPageBinding, holder: RoleDetailViewHolder, view: View
    ) {
        findFragmentOrNull<RoleDetailListFragment>(view)
            ?.didClickRoleAvatar(binding.roleAvatar, holder.itemHolder)
        if (listOf(
                binding.takeButton,
                binding.activateAiButton,
                binding.roleAvatar,
                binding.rolePlayer,
                binding.moreButton
            ).contains(binding.root)
        ) {
            holder.notifyOnViewClick()
        }
    }

    private fun roleDetailRolePlayerClick(
        binding: RoleDetailPageBinding, holder: RoleDetailViewHolder, view: View
    ) {
        findFragmentOrNull<RoleDetailListFragment>(view)
            ?.didClickRolePlayer(binding.rolePlayer, holder.itemHolder)
        if (listOf(
                binding.takeButton,
                binding.activateAiButton,
                binding.roleAvatar,
                binding.rolePlayer,
                binding.moreButton
            ).contains(binding.root)
        ) {
            holder.notifyOnViewClick()
        }
    }

    private fun roleDetailMoreButtonClick(
        binding: RoleDetailPageBinding, holder: RoleDetailViewHolder, view: View
    ) {
        findFragmentOrNull<RoleDetailListFragment>(view)
            ?.didClickMoreButton(binding.moreButton, holder.itemHolder)
        if (listOf(
                binding.takeButton,
                binding.activateAiButton,
                binding.roleAvatar,
                binding.rolePlayer,
                binding.moreButton
            ).contains(binding.root)
        ) {
            holder.notifyOnViewClick()
        }
    }

    private fun roleDetailViewClick(
        holder: RoleDetailViewHolder, view: View
    ) {
        holder.notifyOnViewClick()
    }

    private fun roleEditSelectionClick(
        binding: CellRoleSelectionBinding, holder: RoleEditViewHolder, view: View
    ) {
        // Both lookups run on every click: a ChatAllInUseRolesFragment and an AllRolesFragment in
        // the chain each receive the click, the first one first, and if neither is found nothing
        // is called.
        findFragmentOrNull<ChatAllInUseRolesFragment>(view)
            ?.onRoleClick(binding.root, holder.itemHolder)
        findFragmentOrNull<AllRolesFragment>(view)
            ?.onRoleSingleClick(binding.root, holder.itemHolder)
        // binding.root is in this list, so the holder is always notified after the role click.
        if (listOf(
                binding.root, binding.roleEdit
            ).contains(binding.root)
        ) {
            holder.notifyOnViewClick()
        }
    }

    private fun roleEditButtonClick(
        binding: CellRoleSelectionBinding, holder: RoleEditViewHolder, view: View
    ) {
        findFragmentOrNull<AllRolesFragment>(view)
            ?.onRoleEditClick(binding.roleEdit, holder.itemHolder)
        if (listOf(
                binding.root, binding.roleEdit
            ).contains(binding.root)
        ) {
            holder.notifyOnViewClick()
        }
    }
}
