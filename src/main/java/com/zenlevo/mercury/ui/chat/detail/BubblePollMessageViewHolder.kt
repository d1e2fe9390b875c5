/*
 * Binds a chat bubble that carries a poll. It first shows or hides the reaction strip, then shows
 * the poll panel only when the message has a poll and is not disabled. When shown, it starts a
 * binding job that ties the poll state flow, the logged-in user, the result toggle and a click
 * handler to the panel. Image, option and long-press clicks are passed up the fragment chain to
 * the nearest receiver, falling back to the activity. The job is kept in a field so that a rebind
 * or recycling cancels it, and subclasses supply the panel binding.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.zenlevo.hermes.utils.isLightColor
import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.PollPanelBinding
import com.zenlevo.mercury.model.Poll
import androidx.lifecycle.LiveData
import com.zenlevo.mercurymodel.User
import kotlinx.coroutines.flow.MutableStateFlow
import com.zenlevo.mercury.model.PollItem
import com.zenlevo.mercury.ui.chat.view.BubbleTheme
import com.zenlevo.mercury.ui.chat.view.ReactionFlexboxView
import com.zenlevo.mercury.ui.common.PollPanelActionReceiver
import com.zenlevo.mercury.ui.common.bind
import com.zenlevo.mercury.ui.post.ImageClickReceiver
import com.zenlevo.mercurymodel.Media
import kotlinx.coroutines.Job
import timber.log.Timber
import androidx.fragment.app.FragmentManager

abstract class BubblePollMessageViewHolder<T: BubblePollMessageHolder, B: ViewDataBinding>(binding: B, variant: Int) : BubbleMessageViewHolder<T, B>(binding, variant) {

    /**
     * Subclasses return the poll panel binding from their own layout; setPollUI fills it and
     * toggles its root.
     */
    abstract val panel:PollPanelBinding

    private val pollRoot = binding.root.findViewById<View>(R.id.poll_root)
    private val reactionRoot = binding.root.findViewById<ReactionFlexboxView>(R.id.reaction_root)
    /**
     * Job returned by bind for the item now shown; it is null before the first poll bind and after
     * recycling.
     */
    private var bindingJob: Job? = null

    /**
     * Cancelling here stops a recycled view from still collecting the old item's poll flow and
     * redrawing under a new item.
     */
    override fun onRecycled() {
        bindingJob?.cancel()
        bindingJob = null
    }

    // Walks up from the view's fragment to the nearest MessageEventReceiver, falling back to the activity
    private fun findMessageEventReceiver(view: View): MessageEventReceiver? {
        // The search starts at the fragment that hosts this view, so the closest enclosing
        // receiver wins over outer ones.
        val start: Fragment = FragmentManager.findFragment<Fragment>(view)
        var fragment: Fragment? = start
        while (fragment != null) {
            if (fragment is MessageEventReceiver) return fragment
            fragment = fragment.parentFragment
        }
        // The result is null when neither a fragment in the chain nor the activity implements the
        // interface.
        return start.activity as? MessageEventReceiver
    }

    fun setPollUI(itemHolder: BubblePollMessageHolder, theme: BubbleTheme) {
        // The same flag sets the strip's visibility and is passed to bind as messageHasReaction,
        // so the panel layout matches the strip.
        val showReactions = itemHolder.entry.reactions.isNotEmpty()
        reactionRoot.setVisibleOrGone(showReactions)
        reactionRoot.setReactionList(
                itemHolder.senderId,
                itemHolder.entry.message,
                itemHolder.entry.reactions,
                theme)
        // Failures during panel setup, such as a failed cast or a missing lifecycle owner, are
        // logged and do not escape to the adapter.
        try {
            panel.apply {
                // This return leaves setPollUI entirely, but the reaction strip above has already
                // been updated.
                if(itemHolder.entry.message.poll == null || itemHolder.entry.message.disabled){
                    root.setVisibleOrGone(false)
                    return
                }
                root.setVisibleOrGone(true)
                val isLightColor = theme.color.isLightColor
                // The binding must have had its lifecycle owner set before this runs, or the !!
                // throws and the catch below logs it.
                val viewLifecycleOwner = binding.lifecycleOwner!!
                @Suppress("UNCHECKED_CAST")
                val uiFlow = itemHolder.flow as MutableStateFlow<Poll>
                @Suppress("UNCHECKED_CAST")
                val loggedInUser = itemHolder.loggedInUser as LiveData<User>
                val messageId = itemHolder.entry.messageId
                val actionReceiver = object : PollPanelActionReceiver{
                    override fun onClickPollOptionHeadImage(imageView: ImageView, media: Media) {
                        val myView = binding.root
                        val holder = itemHolder
                        val parent: Fragment = FragmentManager.findFragment<Fragment>(myView)
                        // Offer the click up the fragment chain until one handles it, else to the activity
                        var fragment: Fragment? = parent
                        while (fragment != null) {
                            val receiver = fragment as? ImageClickReceiver
                            // Only the clicked media is offered, as a one-item list at index 0,
                            // and the walk stops at the first receiver that returns true.
                            if (receiver != null && receiver.onClickImage(imageView, 0, listOf(media), uid = holder.entry.uid)) {
                                return
                            }
                            fragment = fragment.parentFragment
                        }
                        (parent.activity as? ImageClickReceiver)?.onClickImage(imageView, 0, listOf(media), uid = holder.entry.uid)
                    }

                    // Tapping an option that has already been voted on is handled as a tap on the
                    // whole message.
                    override fun onClickVotedOption(sender: View, poll: Poll, item: PollItem) {
                        val receiver = findMessageEventReceiver(sender)
                        receiver!!.onClickMessage(sender, itemHolder.entry.message)
                    }

                    override fun onLongClickPollPanel(sender: View, poll: Poll) {
                        findMessageEventReceiver(sender)!!
                                .onLongClickMessage(sender, itemHolder.entry.message)
                    }
                }
                // This flow is passed to bind as forceShowResult.
                val viewResultStateFlow = itemHolder.viewResultClick
                // A job left from an earlier bind is cancelled; the new one is kept so onRecycled
                // can cancel it.
                bindingJob?.cancel()
                bindingJob = bind(viewLifecycleOwner, uiFlow, loggedInUser, actionReceiver, isMessage = true, messageId = messageId, isBackgroundLight = isLightColor, messageHasReaction = showReactions, forceShowResult = viewResultStateFlow, theme = theme)
                // A tap on the panel's empty area goes through the same message-click path as the
                // rest of the bubble.
                root.setOnClickListener { this@BubblePollMessageViewHolder.invokeMessageClick(it) }
            }
        }
        catch (ex:Exception) {
            Timber.e(ex,"POLL!!!! $ex")
        }
    }
}
