/*
 * Shows the offline-party panel for one chat thread and carries out the two actions it offers. The
 * fragment observes the thread's Chat in the object pool. When the logged-in user is admin or
 * co-admin, it offers a button that brings the party online. Otherwise it observes the host's User
 * and shows their avatar, name and a follow button. Both buttons go through extension functions on
 * the parent ChatroomFragment: these show a spinner, call the server, then write updated Chat or
 * User copies back to the pool so that observers, including this fragment, redraw.
 */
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
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import com.zenlevo.mercury.model.UpdatePartyStatusBody
import com.zenlevo.mercury.ui.common.alertYesOrCancel
import com.zenlevo.mercury.ui.common.checkForAddNewContent
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.infoHud
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.view.showSpinner
import com.zenlevo.mercury.ui.user.detail.followAndSubscribeAndToast
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class PartyOfflineFragment : NavFragment(R.layout.fragment_party_offline) {

    /**
     * Resolved lazily, first inside the chat observer, so it is only read once the view exists.
     */
    private val senderId by lazy { requireLoggedInUserId() }

    private val binding by viewBinding(FragmentPartyOfflineBinding::bind)

    /**
     * A null arguments Bundle becomes an empty one, so a missing thread_id surfaces as the
     * IllegalArgumentException thrown by fromBundle rather than a null dereference.
     */
    private val safeArgs by ThreadSafeArgsLazy(PartyOfflineFragmentArgs::class) { arguments ?: Bundle() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pool = requireObjectPool()
        binding.rootLayout.setCornerRadius(8f.getPx())
        // Remembers the host User source currently observed, so a later non-admin chat emission
        // can detach it before attaching the new one.
        var adminSource: LiveData<*>? = null
        pool.get(Chat::class, safeArgs.threadId, null).observe(viewLifecycleOwner) {
            if (it.isAdminOrCoAdmin(senderId)) {
                binding.run {
                    firstTitle.text = getString(R.string.party_on_your_party_is_offline)
                    secondTitle.text = getString(R.string.clover2_auto_offline_description, 72)
                    makeOnlineButton.isVisible = true
                    makeOnlineButton.setOnClick {
                        (parentFragment as? ChatroomFragment)?.changePartyStatus(safeArgs.threadId, 1)
                    }
                    followLinear.isVisible = false
                }
                val activateText = binding.activateText
                // Posted so it runs after layout; before that measuredWidth and measuredHeight are
                // still 0 and the fit would use an empty box.
                activateText.post {
                    activateText.autoFitText(16, 10, activateText.measuredWidth, activateText.measuredHeight)
                }
            } else {
                binding.firstTitle.text = getString(R.string.party_on_this_party_is_offline)
                binding.followLinear.isVisible = true
                binding.secondTitle.text = getString(R.string.party_on_follow_admin_desc)
                binding.makeOnlineButton.isVisible = false

                // The user observer is replaced each time the chat emits in this branch. updateUI
                // needs a non-null User, and !! throws if the pool emits null.
                adminSource?.removeObservers(viewLifecycleOwner)
                val source = pool.get(User::class, it.hostUid, null)
                adminSource = source
                source.observe(viewLifecycleOwner) { admin ->
                    updateUI(admin!!)
                }
            }
        }
    }

    /**
     * Runs on every emission of the host User, so the click handlers are rebound each time with
     * the latest uid.
     */
    private fun updateUI(admin: User) {
        binding.userName.text = admin.nickname ?: "-"
        binding.teamCloverIcon.isVisible = admin.isTeamClover == true
        // Branch order matters: a deleted user is checked before a disabled one and still gets the
        // normal circle load, and the mask placeholder is used only when no other case matches and
        // the icon is null.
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
        binding.userName.renderUserName(
            Pair(admin.isPrime == true, admin.extensions?.nicknameColor)
        )
        binding.verifiedMark.setVerifyPrime(admin)
        binding.userHead.setOnClick { openWebBridge("user/${admin.uid}", WebBridgeMode.PUSH) }
        binding.userName.setOnClick { openWebBridge("user/${admin.uid}", WebBridgeMode.PUSH) }
        // Only status 1 hides the button; null or any other value shows it. performFollowAdmin
        // writes 1 into the pooled User, so the next emission hides it.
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

/**
 * Follows the thread's host from a ChatroomFragment, in its view lifecycle scope. After
 * followAndSubscribeAndToast succeeds, it marks the pooled host User with followedByMeStatusV2 = 1
 * and the chat's currentMemberInfo with adminFollowStatus = 1. Any exception goes to handleError,
 * and finally ends the spinner in every path, including the early returns.
 */
fun ChatroomFragment.performFollowAdmin(sender: View, threadId: Long)
    = viewLifecycleOwner.lifecycleScope.launch {
    val dialog = showSpinner()
    try {
        val pool = requireObjectPool()
        delay(200)
        // A chat that is not in the pool, or has no host, ends the coroutine quietly with no
        // follow call.
        val thread = pool.get(Chat::class, threadId, null).value ?: return@launch

        val uid = thread.host?.uid ?: return@launch

        followAndSubscribeAndToast(uid, sender)

        val userToFollow = pool.get(User::class, uid, null)
        // The cached User is patched only if the pool already holds a value for that uid.
        userToFollow.value?.let {
            pool.update(User::class, it.copy(
                followedByMeStatusV2 = 1,
            ), false)
        }
        pool.update(Chat::class, thread.copy(
            currentMemberInfo = thread.currentMemberInfo?.copy(
                adminFollowStatus = 1,
            )
        ), false)
    } catch (e: Exception) {
        handleError(e)
    } finally {
        dialog.end()
    }
}

/**
 * Switches the party online or offline. mode 1 goes straight through. mode 2 first asks for
 * confirmation, and a cancel returns with no spinner and no server call. Any other mode returns at
 * once. checkForAddNewContent runs before either branch and can stop both.
 */
fun NavFragment.changePartyStatus(threadId: Long, mode: Int) = viewLifecycleOwner.lifecycleScope.launch {
    val fragment = this@changePartyStatus
    val pool = requireObjectPool()
    // Pre-check done before the spinner appears, so a missing thread ends the call without any UI.
    val thread = pool.getExisting(Chat::class, threadId) ?: return@launch
    if (!fragment.checkForAddNewContent(thread)) return@launch
    when (mode) {
        1 -> Unit
        2 -> {
            if (!fragment.alertYesOrCancel(R.string.party_on_make_offline_alert_desc)) return@launch
        }
        else -> return@launch
    }
    val progress = fragment.showSpinner()
    try {
        val client = fragment.requireClient()
        val pool = fragment.requireObjectPool()
        val loggedInUserId = fragment.requireLoggedInUserId()
        // Re-read once the spinner is showing; a return here still reaches finally, so the spinner
        // is ended.
        val thread = pool.get(Chat::class, threadId, null).value ?: return@launch
        delay(200)
        // The pool is written only after this call returns; if it throws, control skips to
        // handleError and the cached chat keeps its old status.
        client.updatePartyStatus(threadId, UpdatePartyStatusBody(mode))
        val meta = thread.extensions
        // When extensions is null, meta?.copy yields null, so no partyStatus is stored. The online
        // write passes false as the last update argument, and the offline write passes true.
        if (mode != 2) {
            pool.update(Chat::class, thread.copy(
                extensions = meta?.copy(
                    partyStatus = mode
                )
            ), false)
        } else {
            pool.update(Chat::class, thread.copy(
                extensions = meta?.copy(
                    // going offline also resets the first extension value to 0
                    0,
                    partyStatus = 2
                )
            ), true)
        }
        Timber.d("changePartyStatus fromApi $mode")
        // Only going online sets the logged-in user's adminPartyOnlineStatus to 1; the offline
        // path leaves it unchanged here.
        if (mode == 1) {
            fragment.infoHud(R.string.party_on_online_toast)
            val myUser = pool.get(User::class, loggedInUserId, null).value ?: return@launch
            pool.update(User::class, myUser.copy(
                extensions = myUser.extensions?.copy(
                    adminPartyOnlineStatus = 1
                )
            ), false)
        }
    } catch (e: Exception) {
        fragment.handleError(e)
    } finally {
        progress.end()
    }
}
