/*
 * Routes a tap on an @-mention to the implementer. Role mentions go straight to
 * onClickRoleAtMention. Plain user mentions first load the full user inside the hosting
 * NavFragment's view lifecycle scope, then reach onClickFullUserAtMention.
 */
package com.zenlevo.mercury.ui.richtext

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.mercury.ui.common.tryEnsureFullUser
import com.zenlevo.mercurymodel.User
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.launch

interface AtMentionActionReceiver {

    fun onClickRoleAtMention(sender: View, roleId: Long, uid: Long)
    fun onClickFullUserAtMention(sender: View, user: User)

    fun onClickAtMention(
        sender: View, uid: Long, roleId: Long
    ) {
        // A non-zero role id wins even when uid is also set, and both being zero does nothing.
        if (roleId != 0L) {
            onClickRoleAtMention(sender, roleId, uid)
        } else if (uid != 0L) {
            onClickUserAtMention(sender, uid)
        }
    }

    private fun onClickUserAtMention(sender: View, uid: Long) {
        // findFragment throws when the view has no fragment, and that case or a non-NavFragment
        // host drops the tap.
        val fragment = try {
            FragmentManager.findFragment<Fragment>(sender) as? NavFragment
        } catch (e: Exception) {
            null
        }
        fragment?.also { navFragment ->
            navFragment.viewLifecycleOwner.lifecycleScope.launch {
                navFragment.tryEnsureFullUser(uid)
                    ?.also { fullUser ->
                        onClickFullUserAtMention(sender, fullUser)
                    }
            }

        }
    }
}
