package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.ThreadSafeArgsLazy
import com.zenlevo.hermes.utils.setOnClick
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.FragmentPartyOfflineBinding
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.ui.common.WebBridgeMode
import com.zenlevo.mercury.ui.common.autoFitText
import com.zenlevo.mercury.ui.common.openWebBridge
import com.zenlevo.mercury.ui.common.requireLoggedInUserId
import com.zenlevo.mercury.ui.common.requireObjectPool
import com.zenlevo.mercury.ui.common.setVerifyPrime
import com.zenlevo.mercury.ui.common.view.loadMediaAsCircleSlow
import com.zenlevo.mercury.ui.common.view.loadMediaAsDisableCircle
import com.zenlevo.mercury.utils.getPx
import com.zenlevo.mercury.utils.renderUserName
import com.zenlevo.mercurymodel.User

class PartyOfflineFragment : NavFragment(R.layout.fragment_party_offline) {

    private val senderId by lazy { requireLoggedInUserId() }

    private val binding by viewBinding(FragmentPartyOfflineBinding::bind)

    private val safeArgs by ThreadSafeArgsLazy(PartyOfflineFragmentArgs::class) { arguments ?: Bundle() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pool = requireObjectPool()
        binding.rootLayout.setCornerRadius(8.getPx())
        // The observer runs again whenever the chat changes, so each branch sets every shared
        // view's text and visibility. That lets a switch between admin and non-admin fully reset
        // the layout.
        pool.get(Chat::class, safeArgs.threadId, null).observe(viewLifecycleOwner) {
            if (it.isAdminOrCoAdmin(senderId)) {
                binding.run {
                    firstTitle.text = getString(R.string.party_on_your_party_is_offline)
                    secondTitle.text = getString(R.string.clover2_auto_offline_description, 72)
                    makeOnlineButton.isVisible = true
                    // The safe cast makes the tap do nothing when this fragment is not hosted
                    // inside ChatroomFragment.
                    makeOnlineButton.setOnClick {
                        (parentFragment as? ChatroomFragment)?.changePartyStatus(safeArgs.threadId, 1)
                    }
                    followLinear.isVisible = false
                }
                val activateText = binding.activateText
                // Deferred with post so the view has been laid out; before layout measuredWidth
                // and measuredHeight are still 0.
                activateText.post {
                    activateText.autoFitText(16, 10, activateText.measuredWidth, activateText.measuredHeight)
                }
            } else {
                binding.firstTitle.text = getString(R.string.party_on_this_party_is_offline)
                binding.followLinear.isVisible = true
                binding.secondTitle.text = getString(R.string.party_on_follow_admin_desc)
                binding.makeOnlineButton.isVisible = false

                // A new user observer is added each time the chat emits in this branch. updateUI
                // needs a non-null User, and !! throws if the pool emits null.
                pool.get(User::class, it.hostUid, null).observe(viewLifecycleOwner) { admin ->
                    updateUI(admin!!)
                }
            }
        }
    }

    private fun updateUI(admin: User) {
        // A null nickname is shown as "-".
        binding.userName.text = admin.nickname ?: "-"
        binding.teamCloverIcon.isVisible = admin.isTeamClover
        // Order matters: deleted wins over disabled, and both win over the plain icon check. A
        // deleted user still gets the normal circle.
        when {
            admin.isObjectDeleted ->
                binding.userHead.loadMediaAsCircleSlow(admin.displayIcon)

            admin.isObjectOrContentDisabled ->
                binding.userHead.loadMediaAsDisableCircle(admin.displayIcon)

            admin.displayIcon != null ->
                binding.userHead.loadMediaAsCircleSlow(admin.displayIcon)

            else -> {
                binding.userHead.setImageResource(R.drawable.mask_src_circle)
            }
        }
        renderUserName(
            binding.userName,
            Pair(admin.isPrime, admin.extensions?.nicknameColor)
        )
        binding.verifiedMark.setVerifyPrime(admin)
        // The avatar and the name both open the same profile page.
        binding.userHead.setOnClick { openWebBridge("user/${admin.uid}", WebBridgeMode.PUSH) }
        binding.userName.setOnClick { openWebBridge("user/${admin.uid}", WebBridgeMode.PUSH) }
        // Any status other than 1 counts as not followed and shows the button.
        if (admin.followedByMeStatusV2 != 1) {
            binding.followButton.isVisible = true
            binding.followButton.setOnClick {
                (parentFragment as? ChatroomFragment)?.performFollowAdmin(
                    it,
                    safeArgs.threadId
                )
            }
        } else {
            binding.followButton.isVisible = false
        }
    }
}
