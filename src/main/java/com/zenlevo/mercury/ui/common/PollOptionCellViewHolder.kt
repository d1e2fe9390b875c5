/*
 * Binds one poll option row in a list, covering both the voting row and the result row, and picks
 * compact or regular sizes depending on whether the poll sits inside a message. onBind writes the
 * holder's state into the data binding, sets up text auto-sizing and attaches click and long-click
 * handlers. Taps on an option go through vote(), which runs a coroutine that checks the thread,
 * calls pollVote and hands the result to chooseVote. Each handler resolves its
 * PollPanelActionReceiver in the same order: the holder's actionReceiver, then the fragment chain
 * upward, then the activity.
 */
package com.zenlevo.mercury.ui.common

import timber.log.Timber
import android.annotation.SuppressLint
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.nav.BottomSheetOptions
import com.zenlevo.hermes.nav.FragmentResultRequestIdOwner
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.promptNavBottomFragment
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.PollOptionCellBinding
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.Vote
import com.zenlevo.mercury.repository.isAPIError
import com.zenlevo.mercury.ui.chat.detail.VotersFragment
import com.zenlevo.mercury.ui.chat.detail.VotersFragmentArgs
import com.zenlevo.mercury.ui.common.view.showSpinner
import com.zenlevo.mercurymodel.User
import com.zenlevo.mercurystyle.prompt.dipToPx
import kotlin.math.abs
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class PollOptionCellViewHolder(val binding: PollOptionCellBinding) : ListItemViewHolder<PollOptionCellHolder>(binding) {

    /**
     * Set only while a pollVote call is in flight and cleared in vote's finally block. vote checks
     * it inside the coroutine, so repeated taps during a request are dropped.
     */
    var voting = false
    /**
     * Sizes in sp for autoSizeText. The -1 value means auto-sizing is off: autoSizeText returns
     * early for any value of zero or below.
     */
    private var minOptionTextSize = -1
    private var maxOptionTextSize = -1

    // one instance, so that it can be removed again on the next bind
    private val autoSizeTextLayoutChangeListener =
        View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            autoSizeTextOnLayoutChange(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
        }

    // picks the largest size in [minOptionTextSize, maxOptionTextSize] sp at which the text fits the view's width
    private fun autoSizeText(tv: TextView) {
        if (minOptionTextSize <= 0 || maxOptionTextSize <= 0) return
        // Usable text width in pixels. It is zero or less before the view has been laid out.
        val width = tv.width - tv.paddingLeft - tv.paddingRight
        if (width <= 0) {
            // Not measured yet, so retry after the next layout pass. The retry bails out if
            // clearAutoSizeTextConfiguration has run in the meantime.
            tv.post { autoSizeText(tv) }
        } else {
            // Measuring below changes the shared paint's size, so the current size is saved and
            // restored afterwards.
            val origSize = tv.paint.textSize
            // The fallback when even min+1 is too wide. When min equals max the loop never runs
            // and min is kept.
            var resize = minOptionTextSize
            // Finds the first size in sp that overflows. With sizes 12..15, if 13 and 14 fit and
            // 15 is too wide, the result is 14. If every size fits, the result is max.
            for (i in minOptionTextSize+1..maxOptionTextSize) {
                val tmpSize = i
                tv.paint.textSize =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, tmpSize.toFloat(),
                        tv.resources.displayMetrics) // measure at this size converted to pixels
                if (tv.paint.measureText(tv.text.toString()) > width) {
                    // too wide, keep the previous size
                    resize = i-1
                    break
                } else if (i == maxOptionTextSize) {
                    // reached the maximum
                    resize = i
                    break
                }
            }
            // Puts the paint back so only the textSize setter below decides the shown size.
            tv.paint.textSize = origSize
            // textSize is in pixels, so resize is converted before comparing. The setter only runs
            // when the size really changes, which avoids a needless re-layout.
            if (abs(tv.textSize - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, resize.toFloat(),
                    tv.resources.displayMetrics)) > 0.001) {
                // This Float overload of setTextSize takes sp, matching the loop's units.
                tv.textSize = resize.toFloat()
            }
        }
    }

    private fun autoSizeTextOnLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Reacts only to width changes. Resizing text can change the height, and a
        // height-triggered callback would otherwise measure again for nothing.
        if (v is TextView && right-left != oldRight-oldLeft) {
            autoSizeText(v)
        }
    }

    /**
     * Turns auto-sizing off for this holder by resetting the sizes and detaching the shared
     * listener from all three text views.
     */
    private fun clearAutoSizeTextConfiguration() {
        minOptionTextSize = -1
        maxOptionTextSize = -1
        binding.optionContentStart.removeOnLayoutChangeListener(autoSizeTextLayoutChangeListener)
        binding.optionContent.removeOnLayoutChangeListener(autoSizeTextLayoutChangeListener)
        binding.resultOptionContent.removeOnLayoutChangeListener(autoSizeTextLayoutChangeListener)
    }

    private fun setupAutoSizeTextConfiguration(minOptionTextSize: Int, maxOptionTextSize: Int) {
        // Clears first so a reused holder never carries the listener twice after several binds.
        clearAutoSizeTextConfiguration()
        this.minOptionTextSize = minOptionTextSize
        this.maxOptionTextSize = maxOptionTextSize
        binding.optionContentStart.addOnLayoutChangeListener(autoSizeTextLayoutChangeListener)
        binding.optionContent.addOnLayoutChangeListener(autoSizeTextLayoutChangeListener)
        binding.resultOptionContent.addOnLayoutChangeListener(autoSizeTextLayoutChangeListener)
        // Sizes once right away; views that are not laid out yet will retry through post.
        autoSizeText(binding.optionContentStart)
        autoSizeText(binding.optionContent)
        autoSizeText(binding.resultOptionContent)
    }

    /**
     * Only acts when a user is logged in and the poll has no vote from them yet. The poll value is
     * read before the coroutine starts and is passed to chooseVote as it was at tap time.
     */
    fun vote(sender: View, itemHolder: PollOptionCellHolder) {
        val loggedInUser = itemHolder.loggedInUser.value ?: return
        val loggedInUserId = loggedInUser.uid
        val poll = itemHolder.poll.value
        if (poll.myVote == null) {
            // Runs in the owner's lifecycleScope, so work is cancelled when that lifecycle ends.
            viewVisibilityLifecycleOwner.lifecycleScope.launch {
                if (voting) return@launch
                // findFragment throws when the view is not inside a fragment. That is caught here,
                // and a null or non-NavFragment result means no vote is sent.
                val fragment = try {
                    sender.findFragment<Fragment>() as? NavFragment
                } catch (e: Exception) {
                    null
                }
                if (fragment != null) {
                    val parentType = itemHolder.poll.value.parentType
                    // the poll lives in a thread: check the permissions and the state of that chat first
                    if (parentType == 7) {
                        // With no threadId the chat is null, and exitIfNoPermission and
                        // checkContainerStatus still get to decide.
                        val threadId = itemHolder.poll.value.extensions?.threadId
                        val threadLive = if (threadId == null) null else fragment.requireObjectPool()
                            .get(
                                Chat::class,
                                threadId.toLong(),
                                null
                            )
                        // A true result stops the vote before any request is made.
                        if (exitIfNoPermission(
                                threadLive,
                                fragment,
                                sender
                            )
                        ) return@launch
                        // A false result also stops the vote.
                        if (!checkContainerStatus(
                                fragment,
                                threadLive?.value
                            )
                        ) return@launch
                    }
                    // The spinner only appears if the request takes longer than 1000 ms.
                    val spinAction = fragment.showSpinner(timeoutMs = 1000L)
                    voting = true
                    try {
                        val option = itemHolder.item
                        val vote = Vote(itemHolder.item.pollItemId, 29)
                        val client = fragment.requireClient()
                        client.pollVote(vote)
                        spinAction.end()
                        // Same three-step receiver lookup as in onBind. Here it runs after the
                        // vote succeeds, and a null listener is passed on to chooseVote as is.
                        var listener: PollPanelActionReceiver? = itemHolder.actionReceiver
                        if (listener == null) {
                            val found = try {
                                sender.findFragment<Fragment>()
                            } catch (e: Exception) {
                                null
                            }
                            if (found != null) {
                                var parent: Fragment? = found
                                while (parent != null) {
                                    if (parent is PollPanelActionReceiver) {
                                        listener = parent
                                        break
                                    }
                                    parent = parent.parentFragment
                                }
                                if (listener == null) {
                                    listener = found.activity as? PollPanelActionReceiver
                                }
                            }
                        }
                        chooseVote(poll, option, itemHolder, loggedInUserId, fragment, listener)
                    } catch (e: Exception) {
                        // Error code 1502 is not shown to the user, but every failure is still
                        // logged.
                        if (!e.isAPIError(1502)) {
                            fragment.handleError(e)
                        }
                        Timber.e(e)
                    } finally {
                        voting = false
                        spinAction.end()
                    }
                }
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBind(itemHolder: PollOptionCellHolder) {
        binding.cell = itemHolder
        // stateIn ties the showResult flow to this scope, so the binding gets a StateFlow with a
        // current value.
        lifecycleScope.launch {
            binding.showResult = itemHolder.showResult.stateIn(this)
        }
        binding.showVotedUsers = itemHolder.showVotedUsers
        binding.highlight = itemHolder.highlight
        binding.showResultClick = itemHolder.forceShowResult
        // Message polls get smaller fixed heights, a 32 dp avatar, an 11 sp voter count and
        // message-style backgrounds. The regular layout keeps the dimensions from its XML.
        if (itemHolder.isMessage) {
            binding.resultOptionView.layoutParams =
                binding.resultOptionView.layoutParams.also { it.height = context.dipToPx(32F) }
            binding.optionViewClickResult.layoutParams =
                binding.optionViewClickResult.layoutParams.also { it.height = context.dipToPx(32F) }
            binding.headImageRoot.layoutParams =
                binding.headImageRoot.layoutParams.also {
                    it.height = context.dipToPx(32F)
                    it.width = context.dipToPx(32F)
                }
            binding.emptyHeadImage.layoutParams =
                binding.emptyHeadImage.layoutParams.also {
                    it.height = context.dipToPx(32F)
                    it.width = context.dipToPx(32F)
                }
            binding.optionView.layoutParams = binding.optionView.layoutParams.also { it.height = context.dipToPx(34F) }

            binding.votersCount.textSize = 11F
            binding.votedInfo.setPadding(0, context.dipToPx(4F), 0, 0)
            binding.optionView.background = getDrawable(R.drawable.option_message_unselected)
            binding.optionViewClickResult.background = getDrawable(R.drawable.option_message_unselected)
            binding.myVoteIcon.layoutParams =
                binding.myVoteIcon.layoutParams.also { it.width = context.dipToPx(12F) }

            // Message rows auto-size their text between 10 and 12 sp, and regular rows between 12
            // and 15 sp.
            setupAutoSizeTextConfiguration(10, 12)
        } else {
            setupAutoSizeTextConfiguration(12, 15)
        }
        // A theme colour wins. Otherwise a light background gets black at alpha 153 (60%) and a
        // dark one gets white at alpha 204 (80%).
        val textBgColor = when {
            itemHolder.theme != null -> itemHolder.theme.bubbleTextBgColor80()
            itemHolder.isBackgroundLight -> Color.argb(153, 0, 0, 0)
            else -> Color.argb(204, 255, 255, 255)
        }
        binding.votersCount.setTextColor(textBgColor)

        // Always returns true, which consumes the long press so the view's click handler does not
        // also fire. It does this even when no receiver is found.
        fun dispatchLongClick(v: View): Boolean {
            var listener: PollPanelActionReceiver? = itemHolder.actionReceiver
            if (listener == null) {
                val fragment = try {
                    v.findFragment<Fragment>()
                } catch (e: Exception) {
                    null
                }
                if (fragment != null) {
                    var parent: Fragment? = fragment
                    while (parent != null) {
                        if (parent is PollPanelActionReceiver) {
                            listener = parent
                            break
                        }
                        parent = parent.parentFragment
                    }
                    if (listener == null) {
                        listener = fragment.activity as? PollPanelActionReceiver
                    }
                }
            }
            listener?.onLongClickPollPanel(v, itemHolder.poll.value)
            return true
        }

        // The same long-press handler is set on the root and on each clickable child, so a long
        // press anywhere in the row reaches the receiver.
        binding.root.setOnLongClickListener { dispatchLongClick(it) }
        binding.headImage.setOnLongClickListener { dispatchLongClick(it) }
        binding.optionView.setOnLongClickListener { dispatchLongClick(it) }
        binding.resultOptionView.setOnLongClickListener { dispatchLongClick(it) }
        binding.optionViewClickResult.setOnLongClickListener { dispatchLongClick(it) }

        // The tap is ignored when the option has no icon.
        binding.headImage.setOnClickListener { v ->
            if (itemHolder.item.icon != null) {
                var listener: PollPanelActionReceiver? = itemHolder.actionReceiver
                if (listener == null) {
                    val fragment = try {
                        v.findFragment<Fragment>()
                    } catch (e: Exception) {
                        null
                    }
                    if (fragment != null) {
                        var parent: Fragment? = fragment
                        while (parent != null) {
                            if (parent is PollPanelActionReceiver) {
                                listener = parent
                                break
                            }
                            parent = parent.parentFragment
                        }
                        if (listener == null) {
                            listener = fragment.activity as? PollPanelActionReceiver
                        }
                    }
                }
                listener?.onClickPollOptionHeadImage(binding.headImage, itemHolder.item.icon)
            }
        }
        // Taps on the result row report the current poll and this option to the receiver.
        binding.resultOptionView.setOnClickListener { v ->
            viewVisibilityLifecycleOwner.lifecycleScope.launch {
                var listener: PollPanelActionReceiver? = itemHolder.actionReceiver
                if (listener == null) {
                    val fragment = try {
                        v.findFragment<Fragment>()
                    } catch (e: Exception) {
                        null
                    }
                    if (fragment != null) {
                        var parent: Fragment? = fragment
                        while (parent != null) {
                            if (parent is PollPanelActionReceiver) {
                                listener = parent
                                break
                            }
                            parent = parent.parentFragment
                        }
                        if (listener == null) {
                            listener = fragment.activity as? PollPanelActionReceiver
                        }
                    }
                }
                listener?.onClickVotedOption(v, itemHolder.poll.value, itemHolder.item)
            }
        }
        binding.voters.setOnClickListener { v ->
            viewVisibilityLifecycleOwner.lifecycleScope.launch {
                val fragment = try {
                    v.findFragment<Fragment>() as? NavFragment
                } catch (e: Exception) {
                    null
                }
                // With no pollItemId the bundle is null and the voters sheet opens without
                // arguments.
                val bundle = itemHolder.item.pollItemId?.let { VotersFragmentArgs(it.toLong()).toBundle() }
                val options = BottomSheetOptions(0.6F)
                // The voters bottom sheet opens at 0.6 only when the host fragment can own result
                // requests. The picked user is then opened through the web bridge.
                if (fragment is FragmentResultRequestIdOwner) {
                    fragment.promptNavBottomFragment(
                        v,
                        VotersFragment::class,
                        null,
                        bundle,
                        options,
                        VotersFragment.RESULT_TYPE
                    ) { _, user: User ->
                        fragment.openWebBridge("user/${user.uid}")
                    }
                }
            }
        }
        // The voting row and the click-to-see-result row both vote, and vote itself ignores taps
        // once myVote is set.
        binding.optionView.setOnClickListener { vote(it, itemHolder) }
        binding.optionViewClickResult.setOnClickListener { vote(it, itemHolder) }
    }
}
