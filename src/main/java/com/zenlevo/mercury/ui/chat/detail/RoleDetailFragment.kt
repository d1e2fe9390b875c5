/*
 * Shows the details of one role in a chat thread. It fills a data binding from the navigation args
 * and a cached `Chat`, decides from the chat type and the sender's privilege which actions (edit,
 * flag, mute, remove, AI) are offered, and wires the click handlers. Mute, unmute and removal run
 * in view-lifecycle coroutines that call the client and then patch the binding and role in place.
 * The `viewOriginalContent` LiveData of `ModerationAndAppealViewModel` drives both the moderation
 * banner and the description shown by `renderDescription` and `flash`.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.nav.NavBottomSheetDialogFragment
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.navPushFragment
import com.zenlevo.hermes.nav.requireActionBarHeight
import com.zenlevo.hermes.utils.isLightColor
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.hermes.utils.screenDisplay
import com.zenlevo.hermes.utils.setOnClick
import com.zenlevo.hermes.utils.show
import com.zenlevo.hermes.utils.threadSafeArgs
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.hermes.view.ProgressTextButton
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.FragmentRoleDetailBinding
import com.zenlevo.mercury.model.ActivityType
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.ChatType
import com.zenlevo.mercury.model.Flag
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercury.repository.repoDep
import com.zenlevo.mercury.rtc.RtmThreadModel
import com.zenlevo.mercury.ui.chat.getUserLevelCompatByRepoDep
import com.zenlevo.mercury.ui.chat.view.BubbleTheme
import com.zenlevo.mercury.ui.common.ModerationAndAppealViewModel
import com.zenlevo.mercury.ui.common.alertNotice
import com.zenlevo.mercury.ui.common.flash
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.reportFragment
import com.zenlevo.mercury.ui.common.requireAudioPlayer
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.requireLoggedInUserId
import com.zenlevo.mercury.ui.common.requireObjectPool
import com.zenlevo.mercury.ui.common.requireRtmVMStore
import com.zenlevo.mercury.ui.common.setupModerationAndAppealView
import com.zenlevo.mercury.ui.common.view.showSpinner
import com.zenlevo.mercury.ui.post.ImageClickReceiver
import com.zenlevo.mercurymodel.User
import com.zenlevo.mercurystyle.prompt.MercuryMenu
import com.zenlevo.mercury.ui.common.view.importRichContentWithLinks
import kotlinx.coroutines.launch
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import com.zenlevo.hermes.utils.getColorCompat
import com.zenlevo.hermes.utils.makeGoneIf
import com.zenlevo.mercury.databinding.RoleDetailPageBinding
import com.zenlevo.mercury.ui.richtext.extractAndApplyHashtagSpan
import com.zenlevo.mercury.ui.richtext.inlineAttachmentSpanAdapterBuilder

class RoleDetailFragment : NavFragment(R.layout.fragment_role_detail) {

    /**
     * Supplies `threadId`, `role`, `miniUser` and `viewOriginalContent`; every screen decision
     * below starts from these.
     */
    internal val safeArgs by threadSafeArgs<RoleDetailFragmentArgs>()
    private val binding by viewBinding(FragmentRoleDetailBinding::bind)
    /**
     * Resolved on first use, so it must first be read while the fragment is attached; handlers
     * compare it with `playerUid` to detect the sender's own role.
     */
    private val senderId by lazy { requireLoggedInUserId() }
    /**
     * A holder looked up in the object pool by chat class and thread id. Its `value` may be null,
     * and then every `chat.value?.type != ChatType.DIRECT` check is true while the privilege falls
     * back to false.
     */
    private val chat by lazy { requireObjectPool().get(Chat::class, safeArgs.threadId, null) }

    private val audioPlayer by lazy { requireAudioPlayer() }

    private fun didClickAiTakeRole(sender: ProgressTextButton) {
        // Does nothing when the args carry no role.
        val role = safeArgs.role ?: return
        // Launched in the view's lifecycle scope, so the work is cancelled if the view is
        // destroyed before it finishes.
        viewLifecycleOwner.lifecycleScope.launch {
            takeAiRole(sender, role)
        }
    }

    private fun didClickEditButton(sender: View, role: Role) {
        // Opens the customize screen for this role; the result callback ignores both of its
        // arguments, so this screen is not refreshed after an edit.
        navPushFragment(
            sender,
            R.id.navigation_customize_role,
            CustomizeRoleFragmentArgs(role).toBundle(),
            CustomizeRoleFragment.RESULT_TYPE
        ) { _, _ ->
        }
    }

    private fun didClickMoreButton(sender: View) {

        val context = requireContext()
        val menu = MercuryMenu(context)
        // A role played by a character only gets the deactivate entry, which removes the player
        // without a ban. Mute and remove entries appear only when `showMute` was set in
        // `onViewCreated`.
        if (safeArgs.miniUser?.isCharacter == true) {
            menu.addItem(R.string.ai_auto_rp_deactivate_ai) {
                safeArgs.role?.let { didClickRemoveRolePlayer(sender, it, false) }
            }
        } else if (binding.showMute) {
            safeArgs.role?.let {
                if (!it.isMute) {
                    menu.addItem(R.string.mute) {
                        didClickMuteButton(sender)
                    }
                } else {
                    menu.addItem(R.string.unmute) {
                        didClickUnmuteButton(sender)
                    }
                }
                // Players are never offered removal of themselves.
                if (it.playerUid != senderId) {
                    menu.addItem(R.string.party_remove_player) {
                        didClickRemoveRolePlayer(sender, it)
                    }
                }
            }
        }
        menu.show(sender)
    }

    private fun didClickMuteButton(sender: View) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The spinner starts before `try`, so the `finally` ends it on every path, including
            // each early `return@launch`.
            val action = showSpinner()
            try {
                // Reads the role bound in `onViewCreated` (`safeArgs.role`), so the `isMute`
                // change below is made on that object.
                val role = binding.role ?: return@launch
                if (!binding.showMute) return@launch
                val isMuted = role.isMute
                val activityType = rtmThreadModel.activityType.value
                // The request is sent and the local flag flipped only when an activity type is
                // known and the role is currently unmuted.
                if (activityType == null || isMuted) return@launch
                requireClient().muteUser(safeArgs.threadId, role.playerUid, ActivityType(activityType))
                // Replaces the binding's LiveData with a new one holding the new state rather than
                // updating the old one.
                binding.setIsMuted(MutableLiveData(!isMuted))
                role.isMute = !isMuted
            } catch (e: Exception) {
                handleError(e)
            } finally {
                action.end()
            }
        }
    }

    /**
     * Bans by default; only the character path in the more menu passes `false`.
     */
    private fun didClickRemoveRolePlayer(view: View, role: Role, ban: Boolean = true) =
        viewLifecycleOwner.lifecycleScope.launch {
            removeRolePlayer(ban, role)
        }


    private fun didClickUnmuteButton(sender: View) {
        viewLifecycleOwner.lifecycleScope.launch {
            val action = showSpinner()
            try {
                // Mirrors `didClickMuteButton`, with the muted check inverted.
                val role = binding.role ?: return@launch
                if (!binding.showMute) return@launch
                val isMuted = role.isMute
                val activityType = rtmThreadModel.activityType.value
                // The request is sent and the local flag flipped only when an activity type is
                // known and the role is currently muted.
                if (activityType == null || !isMuted) return@launch
                requireClient().unmuteUser(
                    safeArgs.threadId,
                    role.playerUid,
                    ActivityType(activityType)
                )
                binding.setIsMuted(MutableLiveData(!isMuted))
                role.isMute = !isMuted
            } catch (e: Exception) {
                handleError(e)
            } finally {
                action.end()
            }
        }
    }

    private fun didClickRoleAvatar(sender: View) {
        val role = safeArgs.role
        // Without a role or its character, only a notice is shown.
        if (role == null || safeArgs.role?.character == null) {
            alertNotice(R.string.ai_voice_failed_to_open_character_detail)
            return
        }
        val currentRole = safeArgs.role ?: return
        // Prefers the character's `nftId` and falls back to the first entry of `nftIds`. When
        // either exists, the sheet just closes and no image viewer opens.
        val nftId = currentRole.character?.nftId ?: currentRole.nftIds?.firstOrNull()
        if (nftId != null) {
            performBack()
            return
        }
        // Otherwise the display icon opens full screen through the nearest `ImageClickReceiver`.
        val imageView = sender as? ImageView ?: return
        val startFragment = imageView.findFragment<Fragment>()
        // The nearest parent fragment that handles image clicks, else the activity
        var fragment: Fragment? = startFragment
        while (fragment != null) {
            if (fragment is ImageClickReceiver) {
                val displayIcon = currentRole.displayIcon
                // A receiver fragment without an icon ends the search, so there is no fallback to
                // the activity.
                if (displayIcon != null) {
                    fragment.onClickImage(imageView, 0, listOf(displayIcon), uid = currentRole.uid)
                }
                return
            }
            fragment = fragment.parentFragment
        }
        // No fragment in the chain handles images, so the hosting activity is tried last.
        val imageClickReceiver = startFragment.activity as? ImageClickReceiver ?: return
        val displayIcon = currentRole.displayIcon ?: return
        imageClickReceiver.onClickImage(imageView, 0, listOf(displayIcon), uid = currentRole.uid)
    }

    private fun didClickRolePlayer(sender: View) {
        val miniUser = safeArgs.miniUser ?: return
        var currentFragment: Fragment? = this
        // Walks up to the enclosing `ChatroomFragment`. If none is found, no name card is shown,
        // but the sheet still closes below.
        while (currentFragment != null && currentFragment !is ChatroomFragment) {
            currentFragment = currentFragment.parentFragment
        }
        val fragment = currentFragment as? ChatroomFragment
        fragment?.let {
            NavBottomSheetDialogFragment.create(
                ChatNameCardFragment::class,
                args = ChatNameCardFragmentArgs(
                    safeArgs.threadId,
                    miniUser.uid
                ).toBundle()
            ).show(it)
        }
        // Closes this sheet after the name card is shown on the chatroom.
        performBack()
    }

    /**
     * Looked up again on every access, not cached; the store must already hold a model for this
     * thread.
     */
    private val rtmThreadModel: RtmThreadModel
        get() = requireRtmVMStore().requireRtmThreadModel(safeArgs.threadId)


    /**
     * Scoped to this fragment, so its state outlives a recreated view.
     */
    private val moderationAndAppealViewModel: ModerationAndAppealViewModel by viewModels()

    private fun setupModerationAndAppeal(
        role: Role?,
        view: View
    ) {
        // Reset before the banner is bound and the observers are attached.
        moderationAndAppealViewModel.reset()
        binding.moderationAppealBanner.setupModerationAndAppealView(
            moderationAndAppealViewModel.closedBanner,
            moderationAndAppealViewModel.viewOriginalContent
        )
        // The "view original" control hides once the original content is showing.
        moderationAndAppealViewModel.viewOriginalContent.observe(viewLifecycleOwner) {
            updateOriginalContentVisibility(
                it
            )
        }

        // Appeal reports the role with the thread id in the flag extensions; a null role makes the
        // tap do nothing.
        binding.moderationAppealBanner.appeal.setOnClick {
            role?.let {
                reportFragment(
                    it,
                    Flag.Extensions(safeArgs.threadId, null, null, safeArgs.threadId, 1),
                    true
                )
            }
        }

        moderationAndAppealViewModel.closedBanner.observe(viewLifecycleOwner) {
            onCloseBannerChanged(role, it)
        }

        val screenHeight = view.context.screenDisplay().heightPixels
        val actionBarHeight = requireActionBarHeight()
        // Moves the banner down by the action-bar height, but only when its layout params support
        // margins.
        binding.moderationAppealBanner.root.let { statusView ->
            (statusView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { layoutParams ->
                layoutParams.apply {
                    topMargin = actionBarHeight
                }
                statusView.layoutParams = layoutParams
            }
        }
    }
    
    private fun updateOriginalContentVisibility(b: Boolean){
        // `true` (original showing) hides the control; `false` shows it.
        binding.moderationAppealBanner.viewOriginalContent.visibility = if (b) View.GONE else View.VISIBLE

    }
    
    private fun onCloseBannerChanged(role: Role?, b: Boolean?) {
        // The banner is shown only when it is not closed and the args asked for original content.
        // For example, an unset `b` (null) or `safeArgs.viewOriginalContent == false` both hide
        // it.
        if (b == false && safeArgs.viewOriginalContent){
            role?.let {
                binding.moderationAppealBanner.flash(it, repoDep)
            }
        } else {
            binding.moderationAppealBanner.root.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actionBarContents.title.setValue(getString(R.string.party_role_into_title))
        // The copy carries the thread id that `renderDescription` passes to `setUrlQuery`; the
        // binding itself still gets the uncopied `safeArgs.role`.
        val role = safeArgs.role?.copy(threadId = safeArgs.threadId)
        setupModerationAndAppeal(role, view)
        // A second observer on the same LiveData as in `setupModerationAndAppeal`; both run on
        // each change, so the description re-renders when the user toggles the original content.
        moderationAndAppealViewModel.viewOriginalContent.observe(viewLifecycleOwner) {
            binding.roleDetail.renderDescription(role, it)
            if (role != null) {
                binding.roleDetail.flash(role, it)
            }
        }

        // Uses a fixed color when there is no role; otherwise the bubble color is parsed, possibly
        // from null.
        val color = if (safeArgs.role == null) {
            BubbleTheme.safeParseColor("#F5379B")
        } else {
            BubbleTheme.safeParseColor(safeArgs.role?.extensions?.bubbleColor)
        }

        binding.user = safeArgs.miniUser?.let { User(it) }
        binding.setRole(safeArgs.role)
        // Holds null when there is no role.
        binding.setIsMuted(MutableLiveData(safeArgs.role?.isMute))
        binding.isSelf = safeArgs.role?.playerUid == senderId
        // The AI button is offered only to privileged users in chats that are not direct.
        binding.showAI = if (chat.value?.type != ChatType.DIRECT) {
            chat.value?.isUserPrivilege(senderId) ?: false
        } else {
            false
        }
        val isSelf = if (role?.playerUid == senderId) {
            true
        } else {
            false
        }

        // Direct chats always show the more button; other chats show it to privileged users or to
        // the role's own player. For example, a non-privileged sender viewing someone else's role
        // in a group gets `false || false`, which is `false`.
        binding.showMore = if (chat.value?.type != ChatType.DIRECT) {
            chat.value?.isUserPrivilege(senderId) ?: false || isSelf
        } else {
            true
        }
        // Mute controls need role-play mode 2 and the more button.
        binding.showMute = rtmThreadModel.rolePlayMode.value == 2 && binding.showMore
        // The level is only looked up when a mini user exists. A null result still reaches `when`,
        // so 20 gives admin, 10 gives co-admin, and anything else, null included, gives an empty
        // label.
        binding.memberLevel = safeArgs.miniUser?.let { chat.value?.getUserLevelCompatByRepoDep(it.uid, repoDep) }
            .let {
                when (it) {
                    20 -> getString(R.string.admin)
                    10 -> getString(R.string.co_admin)
                    else -> ""
                }
            }

        // The name text is made dark on light bubble colors and white on dark ones, to stay
        // legible on the tinted background.
        val contrast = if (color.isLightColor) {
            BubbleTheme.ColorBlack80
        } else {
            BubbleTheme.ColorWhite
        }
        binding.roleDetail.roleName.setTextColor(contrast)
        binding.roleDetail.roleName.backgroundTintList = ColorStateList.valueOf(color)
        binding.roleDetail.roleAvatar.setOnClick { didClickRoleAvatar(it) }
        binding.roleDetail.notAvailableAvatar.setOnClick { didClickRoleAvatar(it) }
        // The note frame appears only for non-empty note text, which is rendered with links,
        // hashtags and inline attachments.
        if (role?.note?.text?.isNotEmpty() == true) {
            binding.roleDetail.addNoteFrame.visibility = View.VISIBLE
            binding.roleDetail.noteView.text = role.note.text
            binding.roleDetail.noteView.importRichContentWithLinks(
                role.note.text,
                role.note.richFormat,
                ::extractAndApplyHashtagSpan,
                ::inlineAttachmentSpanAdapterBuilder
            )
        } else {
            binding.roleDetail.addNoteFrame.visibility = View.GONE
        }

        // Unlike `showAI`, direct chats count as privileged here. Privileged users may edit an
        // available, non-deleted role; others may only flag an available role, deleted or not.
        // Both checks use values captured when the view was created.
        val isSenderPrivileged = if (chat.value?.type != ChatType.DIRECT) {
            chat.value?.isUserPrivilege(senderId) ?: false
        } else {
            true
        }
        binding.roleDetail.bigMoreButton.setOnClick { sender ->
            val menu = MercuryMenu(requireContext())
            if (isSenderPrivileged && role != null && !role.combineUnavailable
                && !role.combineObjectOrContentDisable && !role.isObjectDeleted
            ) {
                menu.addItem(R.string.edit) {
                    didClickEditButton(sender, role)
                }
            }
            if (!isSenderPrivileged && role != null && !role.combineUnavailable
                && !role.combineObjectOrContentDisable
            ) {
                menu.addItem(R.string.flag) {
                    reportFragment(
                        role,
                        Flag.Extensions(safeArgs.threadId, null, null, safeArgs.threadId, 1),
                        false
                    )
                }
            }
            menu.show(sender)
        }
        binding.roleDetail.rolePlayer.setOnClickListener { didClickRolePlayer(it) }
        // The cast fails with a `ClassCastException` if the view is not a `ProgressTextButton`.
        binding.roleDetail.activateAiButton.setOnClick { didClickAiTakeRole(it as ProgressTextButton) }
        binding.roleDetail.moreButton.setOnClickListener { didClickMoreButton(it) }
        binding.roleDetail.setViewOriginalContent(moderationAndAppealViewModel.viewOriginalContent)
        binding.roleDetail.roleName.apply {
            // Smaller text once the name wraps onto more than one line
            post {
                if (lineCount > 1) {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                } else {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                }
            }
        }
        // Tapping the background closes the sheet. The empty handlers below make the content and
        // banner consume their own taps, so only taps outside them close it.
        binding.root.setOnClick {
            performBack()
        }
        binding.content.setOnClick {
        }
        binding.moderationAppealBanner.root.setOnClick {  }
    }
}

/**
 * Bolds and whitens only the content, not the title. For example, title "Age" and content "20"
 * give "Age: 20", length 7, with the spans covering indices 5 to 7.
 */
fun charBuild(title: String, content: String): SpannableStringBuilder {
    val builder = SpannableStringBuilder()
    val boldSpan = StyleSpan(Typeface.BOLD)
    val colorSpan = ForegroundColorSpan(Color.WHITE)
    builder.append("$title: ")
    builder.append(content)
    val endIndex = builder.length
    val beginIndex = endIndex - content.length
    builder.setSpan(boldSpan, beginIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    builder.setSpan(colorSpan, beginIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return builder
}
/**
 * Sets the tagline to the character's subtitle, or to null when there is no character.
 */
fun RoleDetailPageBinding.flash(role: Role, viewOriginalContent: Boolean) {
    tagline.text = role.character?.subtitle
}
@SuppressLint("SetTextI18n")
fun RoleDetailPageBinding.renderDescription(role: Role?, viewOriginalContent: Boolean) {
    // Content counts as redacted when the role is disabled and the user has not chosen to view the
    // original.
    val isRedactedOrDisabled= role?.isObjectOrContentDisabled == true && !viewOriginalContent
    // The titles hide when the content is redacted or there is no role; the description view
    // itself hides only when there is no role.
    listOf(characterTitleContainer , descriptionTitleContainer).forEach { it.makeGoneIf(isRedactedOrDisabled || role == null) }
    descriptionView.makeGoneIf(role == null)

    if (isRedactedOrDisabled) {
        descriptionView.text = root.context.getString(R.string.mod_appeal_this_information_has_been_disabled)
        descriptionView.gravity = Gravity.CENTER_HORIZONTAL
    } else if (role?.description.isNullOrEmpty()) {
        descriptionView.setTextColor(
            getColorCompat(R.color.colorWhite60))
        descriptionView.text = root.context.getString(R.string.no_content_yet)
        descriptionView.gravity = Gravity.NO_GRAVITY
    } else {
        descriptionView.gravity = Gravity.NO_GRAVITY
        // Without rich formatting the description is plain text. Otherwise the view gets a URL
        // query built from the role id, "10" and the thread id, imports the rich content, and is
        // left non-selectable with no movement method.
        if (role?.richFormat == null) {
            descriptionView.text = role?.description
        } else {
            descriptionView.setUrlQuery(role.roleId.toString(), "10", role.threadId)
            descriptionView.text = role.description
            descriptionView.importRichContentWithLinks(role.description, role.richFormat, ::extractAndApplyHashtagSpan, ::inlineAttachmentSpanAdapterBuilder)
            descriptionView.setTextIsSelectable(false)
            descriptionView.movementMethod = null
        }
    }
}
