/*
 * These functions open profile bottom sheets for users and roles from any navigation fragment that
 * knows its chat thread, and every sheet's arguments carry that thread id. clickRoleAtMention
 * handles a tapped role mention. It fetches the user and the role under a spinner, then hands off
 * to showMiniProfile, to showRoleProfile or to a role detail list sheet. showMiniProfile either
 * delegates to the enclosing ChatroomFragment, calls showRoleProfile, or opens a name card. Users
 * and roles are written to the shared object pool before their sheets open.
 */
package com.zenlevo.mercury.ui.chat

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.nav.BottomSheetOptions
import com.zenlevo.hermes.nav.NavBottomSheetDialogFragment
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.show
import com.zenlevo.mercury.R
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercury.rtc.RtmThreadModel
import com.zenlevo.mercury.ui.chat.detail.ChatNameCardFragment
import com.zenlevo.mercury.ui.chat.detail.ChatNameCardFragmentArgs
import com.zenlevo.mercury.ui.chat.detail.ChatroomFragment
import com.zenlevo.mercury.ui.chat.detail.RoleDetailFragment
import com.zenlevo.mercury.ui.chat.detail.RoleDetailFragmentArgs
import com.zenlevo.mercury.ui.chat.detail.RoleDetailListFragment
import com.zenlevo.mercury.ui.chat.detail.RoleDetailListFragmentArgs
import com.zenlevo.mercury.ui.common.infoHud
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.requireObjectPool
import com.zenlevo.mercury.ui.common.view.showSpinner
import com.zenlevo.mercurymodel.MiniUser
import com.zenlevo.mercurymodel.User
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

fun <FragmentT> FragmentT.showMiniProfile(user: User?, roleId: Long?, role: Role?)
        where FragmentT : NavFragment, FragmentT : ThreadWrapper {
    // roleId is checked first: with a role it defers to the enclosing ChatroomFragment, and
    // without one it goes to showRoleProfile. Only when roleId is null does user matter.
    if (roleId != null) {
        if (role != null) {
            // Look for the enclosing ChatroomFragment, starting with this fragment itself
            var detailFragment: ChatroomFragment? = null
            if (this is ChatroomFragment) {
                detailFragment = this
            } else {

                // Walks up the parent chain; if no ChatroomFragment is found, the safe call below
                // does nothing and no sheet opens.
                var p = parentFragment
                while (p != null) {
                    if (p is ChatroomFragment) {
                        detailFragment = p
                        break
                    } else {
                        p = p.parentFragment
                    }
                }
            }
            detailFragment?.showRoleDetailList(role, false)
        } else {
            showRoleProfile(role, user, false)
        }
    } else {
        // With neither a roleId nor a user, nothing is shown.
        if (user != null) {
            val pool = requireObjectPool()
            // The name card receives only threadId and uid, so the user is put in the object pool
            // first.
            pool.update(User::class, user, false)
            NavBottomSheetDialogFragment.create(
                ChatNameCardFragment::class,
                ChatNameCardFragmentArgs(threadId, user.uid).toBundle(),
                options = BottomSheetOptions(hideShadowBackground = true)
            ).show(this)
        }
    }
}

fun <FragmentT> FragmentT.clickRoleAtMention(
    sender: View,
    roleId: Long,
    uid: Long,
    rtmThreadModel: RtmThreadModel
) where FragmentT : NavFragment, FragmentT : ThreadWrapper {
    viewLifecycleOwner.lifecycleScope.launch {
        // Once role play has ended, only a toast appears and no lookups are made.
        if (!rtmThreadModel.isRolePlay()) {
            infoHud(R.string.at_mention_toast_when_role_play_end)
        } else {
            val action = showSpinner()
            var user: User? = null
            var role: Role? = null
            // A failed user lookup is ignored; unless it is cancelled, the spinner is only ended
            // once the role lookup is done
            if (uid != 0L) {
                user = try {
                    requireClient().getUser(uid)
                } catch (e: CancellationException) {
                    // The spinner is ended here too, as the role lookup's finally is not reached.
                    action.end()
                    throw e
                } catch (e: Exception) {
                    null
                }
            }
            try {
                role = try {
                    requireClient().getRole(threadId, roleId)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    null
                }
            } finally {
                // The inner catch handles Exceptions other than cancellation. The finally still
                // ends the spinner for cancellation and other Throwables.
                action.end()
            }
            // Example: if the role is found but the user is null, the role list sheet opens. If
            // both are found, the call goes through showMiniProfile, whose non-null roleId routes
            // to the ChatroomFragment path.
            if (role == null) {
                showRoleProfile(null, user)
            } else {
                if (user != null) {
                    showMiniProfile(user, role.roleId, role)
                } else {
                    NavBottomSheetDialogFragment.create(
                        RoleDetailListFragment::class,
                        RoleDetailListFragmentArgs(
                            threadId,
                            role.roleId,
                            false
                        ).toBundle(),
                        0.8f
                    ).show(this@clickRoleAtMention)
                }
            }
        }
    }
}

fun <FragmentT> FragmentT.showRoleProfile(
    role: Role?,
    user: User?,
    viewOriginalContent: Boolean = true
)
        where FragmentT : NavFragment, FragmentT : ThreadWrapper {
    // Only a non-null role is cached. Either way, the sheet receives the role, plus a MiniUser
    // built from user, in its arguments.
    if (role != null) {
        requireObjectPool().update(Role::class, role, false)
    }
    NavBottomSheetDialogFragment.create(
        RoleDetailFragment::class,
        RoleDetailFragmentArgs(
            threadId,
            role,
            user?.let { MiniUser(it) },
            viewOriginalContent
        ).toBundle(),
        0.8f
    ).show(this)
}
