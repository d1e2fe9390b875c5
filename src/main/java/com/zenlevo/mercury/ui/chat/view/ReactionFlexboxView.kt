/*
 * Shows a message's reactions as a wrapping row of sticker chips followed by an add chip, and
 * routes taps to whichever enclosing fragment or activity implements MessageEventReceiver.
 * setReactionList recycles the previous chip views, sorts the reactions by creation time, and
 * binds each chip's sticker, count, selected state and themed background. It then appends the add
 * chip when there is at least one reaction or alwaysShowAdd is set. Child order always matches the
 * sorted reactions list, and bounceForStickerId relies on that to turn a sticker id into a child
 * index.
 */
package com.zenlevo.mercury.ui.chat.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.MessageReactionAddItemBinding
import com.zenlevo.mercury.databinding.MessageReactionItemBinding
import com.zenlevo.mercury.db.Message
import com.zenlevo.mercury.db.Reaction
import com.zenlevo.mercury.ui.chat.detail.MessageEventReceiver
import com.zenlevo.mercury.ui.common.keyboardTap
import com.zenlevo.mercury.ui.common.view.loadStickerS
import com.zenlevo.mercury.ui.common.view.stickerBounce
import com.zenlevo.mercury.ui.reaction.ReactionFlowView
import com.zenlevo.mercurymodel.Sticker
import com.zenlevo.mercurymodel.textColor
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

class ReactionFlexboxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr), ReactionFlowView {

    companion object {
        // Walks up the fragment hierarchy, falling back to the hosting activity.
        private fun findReceiver(view: View): MessageEventReceiver? {
            // FragmentManager.findFragment throws if the view is not inside a fragment, so these
            // handlers only work for chips hosted under one.
            val start = FragmentManager.findFragment<Fragment>(view)
            var fragment: Fragment? = start
            while (fragment != null) {
                if (fragment is MessageEventReceiver) return fragment
                fragment = fragment.parentFragment
            }
            // The fallback uses the innermost fragment's activity and yields null if it does not
            // implement the interface; the callers below assert with !!, so they throw in that
            // case.
            return start.activity as? MessageEventReceiver
        }

        private fun onReactionClick(view: View, message: Message, sticker: Sticker) {
            // The selected flag stands for the current user's own reaction and is flipped before
            // the receiver is told, so the chip changes at once; a tap on a selected chip
            // withdraws the reaction, and only adding one plays the tap feedback.
            if (view.isSelected) {
                view.isSelected = false
                findReceiver(view)!!.onDeReactionMessage(view, message, sticker)
            } else {
                view.isSelected = true
                view.keyboardTap()
                findReceiver(view)!!.onReactionMessage(view, message, sticker)
            }
        }

        private fun onReactionLongClick(view: View, message: Message, sticker: Sticker): Boolean {
            findReceiver(view)!!.onLongClickReaction(view, message, sticker)
            // Returning true consumes the long press, so the click listener does not also fire.
            return true
        }

        private fun onAddReactionClick(view: View, message: Message) {
            findReceiver(view)!!.onAddReaction(view, message)
        }
    }

    /**
     * Holds the sorted list from the last bind; entry i belongs to child i.
     */
    private var _reactions = listOf<Reaction>()
    /**
     * Holds reaction chip roots detached on the previous bind; dequeueItemView takes them oldest
     * first before inflating new ones.
     */
    private val reusedView = mutableListOf<View>()

    val reactions: List<Reaction>
        get() = _reactions

    init {
        flexWrap = FlexWrap.WRAP
        flexDirection = FlexDirection.ROW
        // With SHOW_DIVIDER_MIDDLE, the spacer drawables below add gaps between chips in a row and
        // between wrapped rows, but not at the outer edges.
        setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE)

        dividerDrawableVertical = ContextCompat.getDrawable(context, R.drawable.spacer_6dp)
        dividerDrawableHorizontal = ContextCompat.getDrawable(context, R.drawable.spacer_6dp)

        isClickable = true
    }

    private fun dequeueItemView(): MessageReactionItemBinding {
        return if (reusedView.isNotEmpty()) {
            // bind only succeeds on a root inflated from the reaction item layout, which is why
            // the add chip must never enter the pool.
            MessageReactionItemBinding.bind(reusedView.removeFirst())
        } else {
            MessageReactionItemBinding.inflate(LayoutInflater.from(context))
        }
    }

    private fun addItemView(): MessageReactionAddItemBinding {
        return MessageReactionAddItemBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * With a chat bubble, a white rounded shape is used and then recoloured by the tint list
     * below; otherwise the theme's own drawable is shown untinted, because that tint list is null.
     */
    private fun reactionBackground(hasChatBubble: Boolean, theme: BubbleTheme): Drawable? {
        return if (hasChatBubble) {
            ContextCompat.getDrawable(context, R.drawable.round_corner_white_r12)
        } else {
            ContextCompat.getDrawable(context, theme.reactionBubbleResId)
        }
    }

    private fun reactionBackgroundTintList(hasChatBubble: Boolean, theme: BubbleTheme): ColorStateList? {
        // The first matching state set wins and the empty set matches everything, so selected
        // chips get the 60 colour and all others the 8 colour; swapping the entries would make
        // every chip use the 8 colour.
        return if (hasChatBubble) {
            ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
                intArrayOf(theme.bubbleTextBgColor60(), theme.bubbleTextBgColor8())
            )
        } else null
    }

    override fun bounceForStickerId(stickerId: Long) {
        // The add chip is always last, so a found index never points at it.
        val index = _reactions.indexOfFirst { it.stickerId == stickerId }
        if (index >= 0) {
            val view = getChildAt(index)
            val binding = MessageReactionItemBinding.bind(view)
            binding.reactionSticker.stickerBounce()
        }
    }

    fun setReactionList(
        senderId: Long,
        message: Message,
        newReactions: List<Reaction>,
        theme: BubbleTheme,
        alwaysShowAdd: Boolean = false
    ) {
        // Every current child goes into the pool before removal, so chips are reused instead of
        // inflated again.
        reusedView += children
        this.removeAllViews()

        // The last child is the add button, which can't be rebound as a reaction item
        if (reusedView.isNotEmpty()) {
            // Any bind that added children ended with the add chip, because both cases that add
            // children also append it, so the last pooled view is always that chip.
            reusedView.removeLast()
        }

        // sortedBy is stable, so reactions with the same createdTime keep their input order.
        _reactions = newReactions.sortedBy { it.createdTime }

        val hasChatBubble = theme.chatBubble != null

        _reactions.forEach { reaction ->
            val isSelected = reaction.userIds.contains(senderId)

            val sticker = Sticker(reaction.stickerId, reaction.stickerName, reaction.stickerMedia)

            val itemBinding = dequeueItemView()
            itemBinding.reactionSticker.loadStickerS(reaction.stickerMedia)
            itemBinding.reactionCount.text = reaction.userIds.size.toString()
            itemBinding.reactionCount.setTextColor(
                if (hasChatBubble) {
                    // Color.parseColor throws IllegalArgumentException if the bubble's text colour
                    // string cannot be parsed.
                    ColorStateList.valueOf(Color.parseColor(theme.chatBubble.textColor()))
                } else {
                    ContextCompat.getColorStateList(context, theme.reactionTextResId)
                }
            )
            // Selected state, background, tint and both listeners are all set again here, because
            // a pooled view still carries the values of whatever reaction it showed before.
            itemBinding.root.isSelected = isSelected
            itemBinding.root.background = reactionBackground(hasChatBubble, theme)
            itemBinding.root.backgroundTintList = reactionBackgroundTintList(hasChatBubble, theme)
            itemBinding.root.setOnClickListener {
                onReactionClick(it, message, sticker)
            }
            itemBinding.root.setOnLongClickListener {
                onReactionLongClick(it, message, sticker)
            }
            addView(itemBinding.root)
        }

        // Only when there are no reactions and alwaysShowAdd is false does the view stay empty.
        if (_reactions.isNotEmpty() || alwaysShowAdd) {
            // The add chip is inflated fresh on each bind and is never pooled.
            val addBinding = addItemView()
            addBinding.root.isSelected = false
            addBinding.reactionSticker.setImageResource(theme.reactionAddResId)
            addBinding.reactionSticker.imageTintList = if (hasChatBubble) {
                theme.bubbleTextColor90().colorStateList()
            } else null
            addBinding.root.background = reactionBackground(hasChatBubble, theme)
            addBinding.root.backgroundTintList = reactionBackgroundTintList(hasChatBubble, theme)
            addBinding.root.setOnClickListener {
                onAddReactionClick(it, message)
            }
            addView(addBinding.root)
        }

    }
}
