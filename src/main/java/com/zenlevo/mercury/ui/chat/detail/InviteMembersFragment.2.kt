package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.UnitResult
import com.zenlevo.hermes.nav.navPushFragment
import com.zenlevo.mercury.R
import com.zenlevo.mercury.model.Circle
import com.zenlevo.mercury.ui.common.alertNotice
import com.zenlevo.mercury.ui.common.checkForAddNewContent
import com.zenlevo.mercury.ui.common.requireLoggedInUserId

/**
 * Opens the invite-member screen only if every check passes. Otherwise it returns or shows a
 * notice, and onSuccess is never called.
 */
fun <FragmentT : NavFragment> FragmentT.pushToInviteMemberFromCircle(
    sender: View,
    circle: Circle,
    onSuccess: FragmentT.(UnitResult) -> Unit = { _ -> }
) {
    // A false result returns here without showing any notice from this function.
    if (!checkForAddNewContent(circle)) {
        return
    }
    // Any joinedStatus other than 1 blocks inviting, whatever the caller's role or the circle's
    // settings.
    if (circle.joinedStatus != 1) {
        alertNotice(R.string.circle_perm_forbid_invite_member_alert)
    } else if (circle.allowAllowMemberInvite || circle.isAdminOrCoAdmin(requireLoggedInUserId()) || circle.isOpenJoin) {
        // only members can generate group invite
        this.navPushFragment(
            sender,
            R.id.navigation_invite_member,
            InviteMembersFragmentArgs(circle.circleId, 5).toBundle(),
            InviteMembersFragment.RESULT_TYPE,
            onSuccess
        )
    } else {
        // Reached only when member invites are off, the caller is neither admin nor co-admin, and
        // the circle is not open-join.
        alertNotice(R.string.circle_perm_admin_turn_off_member_invite)
    }
}
