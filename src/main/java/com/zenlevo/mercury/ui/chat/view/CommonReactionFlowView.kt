/*
 * Shows a message's reactions as chips that wrap in rows with 6dp spacers, and lets a tap add or
 * remove the user's reaction. dequeueItemView takes a pooled view or inflates a new one, then
 * binds the icon, the count, the selected state and the click handlers. Click handlers find the
 * enclosing NavFragment and pass the action to the open add, delete and long-click hooks.
 * bounceForStickerId animates a chip whose position matches its place in displayingReactions, so
 * that list and the child order must stay aligned.
 */
package com.zenlevo.mercury.ui.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.MessageReactionAddItemBinding
import com.zenlevo.mercury.databinding.MessageReactionItemBinding
import com.zenlevo.mercury.model.CommonReaction
import com.zenlevo.mercury.ui.common.view.loadLowerSticker
import com.zenlevo.mercury.ui.common.view.stickerBounce
import com.zenlevo.mercury.ui.reaction.ReactTarget
import com.zenlevo.mercury.ui.reaction.ReactionFlowView
import com.zenlevo.mercury.ui.reaction.onAddCommonReaction
import com.zenlevo.mercury.ui.reaction.onCommonReactionLongClick
import com.zenlevo.mercury.ui.reaction.onDeleteCommonReaction
import com.zenlevo.mercury.ui.reaction.operationCheckForReactTarget
import com.zenlevo.mercurymodel.Sticker
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import androidx.core.content.ContextCompat as ColorCompat
import androidx.fragment.app.FragmentManager

/**
 * Abstract base for reaction flows; subclasses can override the add, delete and long-click hooks
 * to change what a tap does.
 */
abstract class CommonReactionFlowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr), ReactionFlowView {
    /**
     * Pool of spare item views; dequeueItemView takes from the front and rebinds with bind before
     * it falls back to inflating.
     */
    val reusedView = mutableListOf<View>()
    /**
     * Must follow the child view order, because bounceForStickerId uses an index in this list as a
     * child index.
     */
    val displayingReactions = mutableListOf<CommonReaction>()

    init {
        flexWrap = FlexWrap.WRAP
        flexDirection = FlexDirection.ROW
        setShowDivider(SHOW_DIVIDER_MIDDLE)
        dividerDrawableVertical = ColorCompat.getDrawable(context, R.drawable.spacer_6dp)
        dividerDrawableHorizontal = ColorCompat.getDrawable(context, R.drawable.spacer_6dp)
        isClickable = true
    }

    /**
     * Handlers and state are set on every call, so a reused view never keeps a previous reaction's
     * listener or selection.
     */
    fun dequeueItemView(reaction: CommonReaction, reactTarget: ReactTarget): MessageReactionItemBinding = (if (reusedView.isNotEmpty()) {
        MessageReactionItemBinding.bind(reusedView.removeAt(0))
    } else {
        MessageReactionItemBinding.inflate(LayoutInflater.from(context))
    }).also {
        val sticker = reaction.sticker
        // reacted is nullable; null is treated the same as false.
        if (reaction.reacted == true) {
            // 65956773102028339 is the built-in like reaction
            if (reaction.stickerId == 65956773102028339L) {
                it.reactionSticker.setImageResource(R.drawable.reaction_like)
            } else {
                it.reactionSticker.loadLowerSticker(sticker?.media)
            }
            it.reactionCount.setTextColor(ColorCompat.getColor(context, R.color.colorBlack60))
        } else {
            if (reaction.stickerId == 65956773102028339L) {
                it.reactionSticker.setImageResource(R.drawable.reaction_unlike)
            } else {
                it.reactionSticker.loadLowerSticker(sticker?.media)
            }
            it.reactionCount.setTextColor(ColorCompat.getColor(context, R.color.light_text_color))
        }
        // A zero count leaves the label empty, while a count of 3 shows "3".
        it.reactionCount.text = if (reaction.count != 0) reaction.count.toString() else null
        it.root.background = ColorCompat.getDrawable(context, R.drawable.common_reaction_background)
        // The click handler reads this selected flag to choose delete or add, so it has to match
        // the reaction before any tap.
        it.root.isSelected = reaction.reacted == true
        it.root.setOnClickListener { view ->
            // walk up from the view's fragment to the nearest NavFragment, falling back to the activity
            val found = FragmentManager.findFragment<Fragment>(view)
            var current: Fragment? = found
            var navFragment: NavFragment? = null
            while (true) {
                if (current == null) {
                    navFragment = found.activity as? NavFragment
                    break
                }
                navFragment = current as? NavFragment
                if (navFragment != null) break
                current = current.parentFragment
            }
            val actionReceiver = navFragment!!
            // The selection flips before the hook runs, so the chip changes right away without
            // waiting for any reply.
            if (view.isSelected) {
                view.isSelected = false
                deleteReaction(actionReceiver, view, sticker, reactTarget)
            } else {
                // When the check returns true, the tap is dropped and the chip stays unselected.
                if (actionReceiver.operationCheckForReactTarget(reactTarget)) return@setOnClickListener
                view.isSelected = true
                addReaction(actionReceiver, view, sticker, reactTarget)
            }
        }
        // Uses the same NavFragment lookup as the click handler; returning true consumes the long
        // press so no click follows it.
        it.root.setOnLongClickListener { view ->
            val found = FragmentManager.findFragment<Fragment>(view)
            var current: Fragment? = found
            var navFragment: NavFragment? = null
            while (true) {
                if (current == null) {
                    navFragment = found.activity as? NavFragment
                    break
                }
                navFragment = current as? NavFragment
                if (navFragment != null) break
                current = current.parentFragment
            }
            longClickReaction(navFragment!!, view, sticker, reactTarget)
            true
        }
    }

    open fun addReaction(actionReceiver: NavFragment, view: View, sticker: Sticker?, reactTarget: ReactTarget) {
        actionReceiver.onAddCommonReaction(view, sticker, reactTarget)
    }

    open fun deleteReaction(actionReceiver: NavFragment, view: View, sticker: Sticker?, reactTarget: ReactTarget) {
        actionReceiver.onDeleteCommonReaction(view, sticker, reactTarget)
    }

    open fun longClickReaction(actionReceiver: NavFragment, view: View, sticker: Sticker?, reactTarget: ReactTarget) {
        actionReceiver.onCommonReactionLongClick(view, sticker, reactTarget)
    }

    /**
     * Inflates a new add-reaction chip on each call; it is not taken from the reuse pool.
     */
    fun reactionAddView(): MessageReactionAddItemBinding =
        MessageReactionAddItemBinding.inflate(LayoutInflater.from(context))


    override fun bounceForStickerId(stickerId: Long) {
        // indexOfFirst gives -1 for an unknown sticker, and takeIf turns that into null, so
        // nothing bounces.
        displayingReactions.indexOfFirst { it.stickerId == stickerId }.takeIf { it >= 0 }
            ?.let { index ->
                MessageReactionItemBinding.bind(getChildAt(index))
                    .reactionSticker
                    .stickerBounce()
            }
    }
}
