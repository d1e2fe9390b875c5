/*
 * Renders one row of the mention picker as either a user or a role, and forwards row clicks to an
 * AtMentionEditorListener. onBind sets the avatar, name, social id and label for whichever of user
 * or role the holder carries, checking user first. onViewClick finds the listener by walking
 * outward from the row's fragment to its activity, so the picker works wherever that interface is
 * implemented.
 */
package com.zenlevo.mercury.ui.chat.view

import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.zenlevo.hermes.utils.getColorCompat
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.ViewHolderAtMentionItemBinding
import com.zenlevo.mercury.telemetry.FirebaseTelemeter
import com.zenlevo.mercury.ui.chat.isAdminCompatByRepoDep
import com.zenlevo.mercury.ui.chat.isCoAdminCompatByRepoDep
import com.zenlevo.mercury.ui.common.view.loadMediaAsDisabledRoleIcon
import com.zenlevo.mercury.ui.common.view.loadMediaAsTakedRole
import com.zenlevo.mercury.ui.user.UserIconBaseView
import com.zenlevo.mercury.utils.renderUserName
import androidx.fragment.app.FragmentManager

class AtMentionViewHolder(val binding: ViewHolderAtMentionItemBinding) :
    ListItemViewHolder<AtMentionItemHolder>(binding) {

    override fun onBind(itemHolder: AtMentionItemHolder) {
        val user = itemHolder.user
        val role = itemHolder.role
        val messageCellUserAvatar: UserIconBaseView = binding.messageCellUserAvatar
        val messageCellRoleAvatar: ImageView = binding.messageCellRoleAvatar

        // A holder carrying both a user and a role is shown as a user, because the role branch is
        // reached only when user is null.
        if (user != null) {
            // 用户
            binding.userZid.text = user.socialId?.let { "@$it" } ?: "-"
            // Each branch sets the visibility of both avatars and of the disabled badge, because a
            // recycled holder may still show the other kind of row.
            messageCellUserAvatar.visibility = View.VISIBLE
            messageCellRoleAvatar.visibility = View.GONE
            binding.iconRoleDisabled.isVisible = false
            messageCellUserAvatar.setIcon(user)
            binding.messageCellUserName.visibility = View.VISIBLE
            binding.messageCellUserName.text = user.nickname ?: "-"

            val authed: Boolean =
                !(itemHolder.chat == null || itemHolder.chat.isLogicalDirectChat
                        || !(itemHolder.chat.isAdminCompatByRepoDep(user.uid, itemHolder.repoDep)
                        || itemHolder.chat.isCoAdminCompatByRepoDep(user.uid, itemHolder.repoDep)))
            binding.messageCellUserName.setTextColor(binding.getColorCompat(R.color.colorWhite))
            binding.messageCellUserName.renderUserName(
                (user.isPrime == true) to user.extensions?.nicknameColor
            )
            binding.userZid.isVisible = true
            // The following label needs followedByMeStatusV2 to equal exactly 1 and no chat on the
            // holder, so it never shows for rows listed inside a chat.
            binding.followingLabel.isVisible = (user.followedByMeStatusV2 == 1) && itemHolder.chat == null
        } else if (role != null) {
            // 角色
            messageCellUserAvatar.visibility = View.GONE
            messageCellRoleAvatar.visibility = View.VISIBLE

            // A disabled role gets the disabled placeholder, the disabled badge and FIT_CENTER
            // scaling, while an enabled role loads its displayIcon stretched with FIT_XY.
            if (role.combineObjectOrContentDisable) {
                messageCellRoleAvatar.loadMediaAsDisabledRoleIcon()
                binding.iconRoleDisabled.isVisible = true
                messageCellRoleAvatar.scaleType = ImageView.ScaleType.FIT_CENTER
            } else {
                binding.iconRoleDisabled.isVisible = false
                messageCellRoleAvatar.scaleType = ImageView.ScaleType.FIT_XY
                messageCellRoleAvatar.loadMediaAsTakedRole(role.displayIcon)
            }

            val theme = BubbleTheme(
                hex = role.extensions?.bubbleColor,
                bubbleResId = R.drawable.mask_bubble_left
            )
            // The role avatar's foreground tint comes from a BubbleTheme built from the role's
            // bubble color and the left bubble mask.
            binding.messageCellRoleAvatar.foregroundTintList = theme.bubbleTintColor

            val nickName: CharSequence? = role.player?.nickname
            // The name is hidden when the player's nickname is null or empty.
            binding.messageCellUserName.isVisible = nickName.isNullOrEmpty().not()
            binding.messageCellUserName.text = nickName
            val socialId = role.player?.socialId
            if (socialId != null) {
                binding.userZid.text = "@$socialId"
            }
            // userZid text is only rewritten when socialId exists, and hiding the view otherwise
            // keeps any text left from an earlier bind out of sight.
            binding.userZid.isVisible = socialId != null
            binding.messageCellUserName.setTextColor(binding.getColorCompat(R.color.colorWhite60))
            binding.followingLabel.isVisible = false
        } else {
            // With neither user nor role, only a breadcrumb is logged and the views keep whatever
            // state the previous bind left.
            FirebaseTelemeter.dropBreadCrumb("user 和 role 都是null")
        }
    }

    override fun onViewClick(itemHolder: AtMentionItemHolder) {
        // findFragment throws when the view is not hosted by a fragment, and the catch turns that
        // into a null listener, so the click does nothing.
        val listener = try {
            FragmentManager.findFragment<Fragment>(itemView)
        } catch (e: Exception) {
            null
        }?.let { fragment ->
            // Walk up the fragment hierarchy, falling back to the hosting activity
            var current: Fragment? = fragment
            var found: AtMentionEditorListener? = null
            // The nearest fragment that implements AtMentionEditorListener wins, checked from the
            // row's own fragment up through each parentFragment.
            while (current != null) {
                if (current is AtMentionEditorListener) {
                    found = current
                    break
                }
                current = current.parentFragment
            }
            // The hosting activity is used only when no fragment in the chain implements the
            // listener.
            found ?: fragment.activity as? AtMentionEditorListener
        }
        listener?.onClickUserOrRole(itemView, itemHolder)
    }
}
