/*
 * Shows a bottom sheet for a small note attached to a chat or circle. onViewCreated reads the
 * arguments and pads the containers above the navigation bar. It then either observes the chat or
 * circle to build a SmallNoteUIHolder, or shows an update prompt for notes it cannot display.
 * renderViewWithUIHolder fills the time, title, action buttons and invite section. Button workers
 * run in the view lifecycle scope, and a true result closes the note through the parent-scoped
 * view model. The activity-scoped isDisplaying flag is true from onViewCreated until
 * onDestroyView.
 */
package com.zenlevo.mercury.ui.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import com.zenlevo.hermes.utils.screenDisplay
import com.zenlevo.mercury.R
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.LeadingMarginSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.ThreadSafeArgsLazy
import com.zenlevo.hermes.utils.TypeToken
import com.zenlevo.hermes.utils.dipToPx
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.hermes.utils.setLinkSpan
import com.zenlevo.hermes.utils.setOnClick
import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.hermes.view.ProgressTextButton
import com.zenlevo.mercury.databinding.FragmentBottomActionBinding
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.Circle
import com.zenlevo.mercury.repository.APIException
import com.zenlevo.mercury.repository.isAPIError
import com.zenlevo.mercury.ui.common.view.loadMediaAsCircle
import com.zenlevo.mercury.ui.common.view.showSpinner
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * Subtracts the bottom of the visible display frame (top plus height) from the screen height. For
 * example, a 2400px screen with a frame top of 80 and a height of 2200 gives 2400 - 2280 = 120.
 * Any exception is printed and the result is 0.
 */
fun Activity.getNavigationBarHeight(): Int {
    try {
        val rect = Rect()
        window.decorView.getWindowVisibleDisplayFrame(rect)
        return screenDisplay().heightPixels - (rect.top + rect.height())
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return 0
}

/**
 * Fills the store URL format resource with this app's package name and opens it with an
 * ACTION_VIEW intent.
 */
fun Context.openGooglePlay() {
    startActivity(
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse(getString(R.string.google_play_url_format, packageName))
        )
    )
}

class BottomActionFragment : NavFragment(R.layout.fragment_bottom_action) {

    companion object {
        val RESULT_TYPE = object : TypeToken<Result>() {}
        const val TAG_CIRCLE_TAKE_OVER_MANAGER = 1069720587L
        const val TAG_CHAT_TAKE_OVER_MANAGER = 1069720588L
        const val TAG_CIRCLE_REMOVED_BY_ADMIN = 1069720589L
    }

    /**
     * Parcelable result that carries only an action type.
     */
    @Parcelize
    data class Result(
        val actionType: Int
    ) : Parcelable

    private val binding: FragmentBottomActionBinding by viewBinding(FragmentBottomActionBinding::bind)


    /**
     * Parsed lazily from the fragment arguments. With no arguments, an empty Bundle gives objectId
     * 0, containerType 0 and a null smallNote, which leads to the update prompt.
     */
    private val safeArgs: BottomActionFragmentArgs by ThreadSafeArgsLazy(BottomActionFragmentArgs::class) {
        arguments ?: Bundle()
    }

    // parent viewModel not own.
    @Suppress("PrivatePropertyName")
    private val smallNoteVM: SmallNoteViewModel by viewModels(
        ownerProducer = {
            requireParentFragment()
        }
    )
    /**
     * Scoped to the activity, so other fragments of the same activity see isDisplaying set here
     * and cleared in onDestroyView.
     */
    private val smallNoteDisplayViewModel: SmallNoteDisplayViewModel by activityViewModels()

    override fun hasCustomizedBackground(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hides the action bar while the sheet is shown.
        actionBarContents.barVisibility.value = View.GONE

        // All three containers get bottom padding, but only when a positive navigation bar height
        // is found.
        val navHeight = requireActivity().getNavigationBarHeight()
        if (navHeight > 0) {
            binding.contentLayout.updatePadding(bottom = navHeight)

            binding.inviteRootOld.updatePadding(bottom = navHeight)

            binding.illegalSmallNoteFrame.updatePadding(bottom = navHeight)
        }


        // A null note takes the same path as an illegal one: the content is hidden and the update
        // button opens the store.
        val smallNote = safeArgs.smallNote
        if (smallNote != null && smallNote.isLegalSmallNote()) {
            binding.illegalSmallNoteFrame.visibility = View.GONE


            // container type 1: chat, 5: circle
            if (safeArgs.containerType == 1) {
                // The observer is registered only when the pool already holds a value for this id.
                // Otherwise nothing is rendered, and neither is anything for container types other
                // than 1 or 5.
                val chatLiveData = requireObjectPool().get(
                    Chat::class, safeArgs.objectId, null
                )
                if (chatLiveData.value != null) {
                    chatLiveData.observe(viewLifecycleOwner) {
                        // The UI is rebuilt on every emission of the chat. A null holder skips
                        // that emission.
                        val uiHolder = buildSmallNoteUIHolder(it, safeArgs.smallNote) ?: return@observe
                        renderViewWithUIHolder(uiHolder)
                    }
                }
            } else if (safeArgs.containerType == 5) {
                val circleLiveData = requireObjectPool().get(
                    Circle::class, safeArgs.objectId, null
                )
                if (circleLiveData.value != null) {
                    circleLiveData.observe(viewLifecycleOwner) {
                        val uiHolder = buildSmallNoteUIHolder(it, safeArgs.smallNote) ?: return@observe
                        renderViewWithUIHolder(uiHolder)
                    }
                }
            }
        } else {
            binding.contentLayout.visibility = View.GONE
            binding.illegalSmallNoteFrame.visibility = View.VISIBLE

            binding.updateButton.setOnClick {
                requireContext().openGooglePlay()
            }
        }

        // Set in both branches, legal or not, and reset in onDestroyView.
        smallNoteDisplayViewModel.isDisplaying.value = true
    }



    /**
     * Runs again on each LiveData emission, so its text, visibility and click listeners are set
     * again each time.
     */
    private fun renderViewWithUIHolder(uiHolder: SmallNoteUIHolder) {
        // Note types 7 and 9 use the invite layout. The new content layout is hidden and the older
        // invite root is shown. The sheet closes when an ON_CHAT_JOINED event arrives.
        if (safeArgs.smallNote?.type == 7
            || safeArgs.smallNote?.type == 9
        ) {
            //invite
            binding.contentLayout.setVisibleOrGone(false)
            binding.inviteRootOld.setVisibleOrGone(true)

            // add listener for chat joined.
            broadcaster.addEventListener(ON_CHAT_JOINED, this) {
                closeSmallNote()
            }
        }

        val time = uiHolder.time
        // The digit count decides the unit: 10 digits are treated as seconds and 13 as
        // milliseconds. For example, 1234567890 becomes 1234567890000 ms. Any other length leaves
        // the time text null. A minus sign counts as a character.
        val timeText = when (time.toString().length) {
            10 -> {
                TimeUtil.formatContentTimestamp(requireContext(), time * 1000L)
            }
            13 -> {
                TimeUtil.formatContentTimestamp(requireContext(), time)
            }
            else -> {
                null
            }
        }
        binding.time.text = timeText
        binding.timeOld.text = timeText


        // The title comes first from the span string, then from the plain title. If both are
        // empty, the title is hidden.
        if (uiHolder.spanString?.fullString != null && uiHolder.spanString.fullString.length > 0) {
            binding.title.visibility = View.VISIBLE
            if (uiHolder.spanString.clickableString != null && uiHolder.spanString.clickableString.length > 0) {
                // Clickable spans only receive taps when the TextView uses a link movement method.
                binding.title.movementMethod = LinkMovementMethod.getInstance()
                val str = SpannableString(uiHolder.spanString.fullString)
                // Links the clickable part inside the full string. A tap runs the async worker,
                // and a true result closes the note.
                str.setLinkSpan(uiHolder.spanString.clickableString, false) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        val res = uiHolder.spanStringAction?.worker?.invoke(it)
                        if (res == true) {
                            closeSmallNote()
                        }
                    }
                }
                binding.title.text = str
            } else {
                binding.title.text = uiHolder.spanString.fullString
            }
        } else if (!uiHolder.title.isNullOrEmpty()) {
            binding.title.text = uiHolder.title
            binding.title.visibility = View.VISIBLE
        } else {
            binding.title.visibility = View.GONE
        }


        // The green button is shown only when its action has a non-empty title.
        val greenBtn = uiHolder.greenButtonAction
        val greenBtnTitle = greenBtn?.title

        if (greenBtn != null && greenBtnTitle != null && greenBtnTitle.isNotEmpty()) {
            binding.greenButton.text = greenBtnTitle
            binding.greenButton.visibility = View.VISIBLE
            val listener = View.OnClickListener {
                viewLifecycleOwner.lifecycleScope.launch {
                    val button = it as? ProgressTextButton
                    button?.showProgress()
                    // The parent is read before the worker suspends, so performBack targets the
                    // fragment that was the parent at click time.
                    val parent = parentFragment
                    try {
                        // On success the note is closed first. Back navigation happens only when
                        // performBackWhenGreenBtnClicked is true.
                        val res = greenBtn.worker?.invoke(it!!)
                        if (res == true) {
                            closeSmallNote()
                            if (uiHolder.performBackWhenGreenBtnClicked == true) {
                                parent?.performBack()
                            }
                        }
                    } catch (e: Exception) {
                        // performBackWhenApiError is checked first, so if both error settings
                        // match, only back navigation happens. Otherwise, a match on
                        // dismissWhenAPIError or API code 6011 deletes the note under a spinner
                        // and then closes it.
                        handleError(e, alwaysAlert = true) {
                            if (uiHolder.performBackWhenApiError != null
                                && e.isAPIError(uiHolder.performBackWhenApiError)
                            ) {
                                parent?.performBack()
                            } else if (uiHolder.dismissWhenAPIError != null) {
                                if (e.isAPIError(uiHolder.dismissWhenAPIError)
                                    || (e as? APIException)?.code == 6011
                                ) {
                                    // remove the note, then close it
                                    viewLifecycleOwner.lifecycleScope.launch {
                                        val action = showSpinner()
                                        try {
                                            // A missing note or container type ends early, but the
                                            // finally block still ends the spinner.
                                            val smallNote = uiHolder.smallNote ?: return@launch
                                            val containerType = uiHolder.containerType ?: return@launch
                                            deleteNote(smallNote, containerType)
                                            closeSmallNote()
                                        } catch (e: Exception) {
                                            handleError(e)
                                        } finally {
                                            action.end()
                                        }
                                    }
                                }
                            }
                        }
                    } finally {
                        // Progress is hidden whether the worker succeeds, fails or returns false.
                        button?.hideProgress()
                    }
                }
            }

            // For invites the listener goes on the accept button, but the green button still gets
            // its text and visibility above.
            if (safeArgs.smallNote?.type == 7
                || safeArgs.smallNote?.type == 9
            ) {
                //invite
                binding.acceptButton.setOnClickListener(listener)
            } else {
                binding.greenButton.setOnClickListener(listener)
            }

        } else {
            binding.greenButton.visibility = View.GONE
        }

        // Mirrors the green button, except that on error it only handles back navigation and never
        // deletes the note.
        val redBtn = uiHolder.redButtonAction
        val redBtnTitle = redBtn?.title

        if (redBtn != null && redBtnTitle != null && redBtnTitle.isNotEmpty()) {
            binding.redButton.text = redBtnTitle
            binding.redButton.visibility = View.VISIBLE
            val listener = View.OnClickListener {
                viewLifecycleOwner.lifecycleScope.launch {
                    val button = it as? ProgressTextButton
                    button?.showProgress()
                    val parent = parentFragment
                    try {
                        val res = redBtn.worker?.invoke(it!!)
                        if (res == true) {
                            closeSmallNote()
                            if (uiHolder.performBackWhenRedBtnClicked == true) {
                                parent?.performBack()
                            }
                        }
                    } catch (e: Exception) {
                        handleError(e, alwaysAlert = true) {
                            if (uiHolder.performBackWhenApiError != null
                                && e.isAPIError(uiHolder.performBackWhenApiError)
                            ) {
                                parent?.performBack()
                            }
                        }
                    } finally {
                        button?.hideProgress()
                    }
                }
            }

            // Invites wire the red action to the decline button instead.
            if (safeArgs.smallNote?.type == 7
                || safeArgs.smallNote?.type == 9
            ) {
                //invite
                binding.declineButton.setOnClickListener(listener)
            } else {
                binding.redButton.setOnClickListener(listener)
            }
        } else {
            binding.redButton.visibility = View.GONE
        }

        // The button row is hidden only when both actions are null. Actions with empty titles hide
        // each button but keep the row.
        if (uiHolder.greenButtonAction == null && uiHolder.redButtonAction == null) {
            binding.buttonLayout.visibility = View.GONE
        }

        // The invite section appears only with user info. The older avatar opens the user's web
        // page on tap.
        if (uiHolder.userInfo != null) {
            binding.inviteRoot.visibility = View.VISIBLE
            binding.inviteAvatar.loadMediaAsCircle(uiHolder.userInfo.displayIcon)

            @Suppress("NAME_SHADOWING")
            val avatarView = binding.inviteAvatar
            @Suppress("NAME_SHADOWING")
            val contentView = binding.inviteContent
            // Six dp of gap between the avatar and the indented text.
            val margin = dipToPx(6f)
            binding.inviteAvatarOld.setIcon(uiHolder.userInfo)
            binding.inviteAvatarOld.setOnClick {
                openWebBridge("user/${uiHolder.userInfo.uid}")
            }
            binding.inviteText.text = uiHolder.invitedText

            // Posted so the avatar has been measured. The name plus two spaces is bolded, and the
            // first line is indented by avatar width plus margin. For example, 120px plus 18px
            // gives a 138px indent, and later lines get none. A null nickname bolds just the two
            // spaces.
            binding.inviteRoot.post {
                val name = "${uiHolder.userInfo.nickname ?: ""}  "
                val ss = SpannableString("$name${uiHolder.invitedText}")
                // text
                ss.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    name.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                //ident
                ss.setSpan(
                    LeadingMarginSpan.Standard(avatarView.measuredWidth + margin, 0),
                    0,
                    0,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                contentView.text = ss
            }


        } else {
            binding.inviteRoot.visibility = View.GONE
        }

    }

    /**
     * Clears the display flag set in onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        smallNoteDisplayViewModel.isDisplaying.value = false
    }

    /**
     * Completes the parent view model's pending task with true, if there is one, before hiding the
     * notes.
     */
    private fun closeSmallNote() {
        smallNoteVM.task?.complete(true)
        hideSmallNotes()
    }

}
