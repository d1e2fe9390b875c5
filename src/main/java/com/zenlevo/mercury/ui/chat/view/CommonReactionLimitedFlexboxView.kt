/*
 * Budgets a message's reactions into two rows that fit the screen width minus the side margins,
 * followed by an add-reaction button and a comment button. setLimitedReactionList orders the
 * reactions and fills the first row freely. It fills the second row only while both buttons still
 * fit, and folds the rest into one summary item showing up to three stickers and their total
 * count. Reactions the user has just added are then moved to the front of the shown list so they
 * stay visible. All views are rebuilt on each call, and one summary binding is reused across
 * calls.
 */
package com.zenlevo.mercury.ui.chat.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.MessageReactionRemainItemBinding
import com.zenlevo.mercury.model.CommonReaction
import com.zenlevo.mercury.ui.common.openWebBridge
import com.zenlevo.mercury.ui.common.view.loadFitMedia
import com.zenlevo.mercury.ui.reaction.ReactTarget
import com.zenlevo.mercury.ui.reaction.onCommonReactionAddItemClick
import com.zenlevo.mercurymodel.Sticker
import kotlin.math.roundToInt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

class CommonReactionLimitedFlexboxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CommonReactionFlowView(context, attrs, defStyleAttr) {

    /**
     * Views chosen for display, kept index-aligned with displayingReactions, so removing from the
     * end of both drops a view together with its reaction.
     */
    private val displayingReactionViews = mutableListOf<View>()
    /**
     * Reactions that did not fit; they supply the summary item's stickers and its count.
     */
    private val remainReaction = mutableListOf<CommonReaction>()
    /**
     * Inflated once and reused on every call, so its sticker slots, count text and click listener
     * are overwritten each time.
     */
    private val remainItem = MessageReactionRemainItemBinding.inflate(LayoutInflater.from(context))

    /**
     * Measures the view without a size limit and returns its natural width, which every width
     * budget below depends on.
     */
    private fun measureViewWidth(view: View) : Int{
        val wSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(ViewGroup.LayoutParams.WRAP_CONTENT), MeasureSpec.UNSPECIFIED)
        view.measure(wSpec, wSpec)
        return view.measuredWidth
    }

    /**
     * Fills the summary item from the first three reactions given; the first sticker slot is never
     * hidden, and only the second and third follow the list size.
     */
    private fun remainItemView(reactions: List<CommonReaction>): View {
        remainItem.reactionSticker2.setVisibleOrGone(reactions.size >= 2)
        remainItem.reactionSticker3.setVisibleOrGone(reactions.size >= 3)
        if (reactions.size >= 1) remainItem.reactionSticker1.loadFitMedia(reactions[0].sticker?.media)
        if (reactions.size >= 2) remainItem.reactionSticker2.loadFitMedia(reactions[1].sticker?.media)
        if (reactions.size >= 3) remainItem.reactionSticker3.loadFitMedia(reactions[2].sticker?.media)
        return remainItem.root
    }

    fun setLimitedReactionList(reactions: List<CommonReaction>?, reactTarget: ReactTarget) {
        reusedView.clear()
        // Collect the current children for reuse
        reusedView.addAll(children)
        // A previous call ends the children with the add and comment buttons, preceded by the
        // summary item when reactions overflowed, so the last three children are kept out of the
        // reuse pool.
        reusedView.removeLastOrNull()
        reusedView.removeLastOrNull()
        reusedView.removeLastOrNull()
        removeAllViews()
        remainReaction.clear()
        displayingReactions.clear()
        displayingReactionViews.clear()

        // Spacing is 6dp in pixels. maxWidth, the screen width minus both horizontal content
        // margins, is the width budget for one row.
        val spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, resources.displayMetrics).roundToInt()
        val maxWidth = resources.displayMetrics.widthPixels - resources.getDimension(R.dimen.default_content_horizontal_margin).roundToInt() * 2

        val reactionAddItemAdded = reactionAddView()
        reactionAddItemAdded.root.isSelected = false
        reactionAddItemAdded.reactionSticker.setImageResource(R.drawable.ic_reaction_add_dark)
        reactionAddItemAdded.root.background = ContextCompat.getDrawable(context, R.drawable.common_reaction_background)
        // The click and this target are handed to onCommonReactionAddItemClick on the nearest
        // NavFragment.
        reactionAddItemAdded.root.setOnClickListener {
            val found: Fragment = FragmentManager.findFragment<Fragment>(it)
            // Walk up the parent fragments, falling back to the host activity
            var current: Fragment? = found
            var fragment: NavFragment? = null
            while (true) {
                if (current == null) {
                    fragment = found.activity as? NavFragment
                    break
                }
                fragment = current as? NavFragment
                if (fragment != null) break
                current = current.parentFragment
            }
            fragment!!.onCommonReactionAddItemClick(it, reactTarget)
        }

        val reactionAddedItemWidth = measureViewWidth(reactionAddItemAdded.root)
        val reactionAddComment = reactionAddView()
        reactionAddComment.root.isSelected = false
        reactionAddComment.reactionSticker.setImageResource(R.drawable.reaction_add_comment)
        reactionAddComment.root.setBackgroundResource(R.drawable.common_reaction_background)
        val reactionAddCommentWidth = measureViewWidth(reactionAddComment.root)

        // Width the two trailing buttons and one gap need at the end of the second row.
        val reservedWidth = reactionAddedItemWidth + reactionAddCommentWidth + spacing
        val source = reactions ?: emptyList()
        // A just-added reaction has a non-zero justAddTimeMs, is reacted and has count 1; these go
        // last, newest first.
        val justAdded = source.filter { it.justAddTimeMs != 0L && it.reacted == true && it.count == 1 }
            .sortedByDescending { it.justAddTimeMs }
        val others = source.filterNot { it.justAddTimeMs != 0L && it.reacted == true && it.count == 1 }
            .sortedBy { it.createdTime }
        // Stable sort by count with the user's own change undone, so equal counts keep creation
        // order. For example, count 5 reacted now but not originally ranks as 4, and count 5
        // unreacted now but originally reacted ranks as 6, so toggling one's own reaction does not
        // reorder the list.
        val ms = (others.sortedByDescending {
            if (it.reacted == true && it.originReacted == false) {
                it.count - 1
            } else if (it.reacted != true && it.originReacted == true) {
                it.count + 1
            } else {
                it.count
            }
        } + justAdded).toMutableList()
        // Always include the default reaction
        if (ms.none { it.stickerId == 65956773102028339L }) {
            val sticker = Sticker(65956773102028339L)
            ms.add(CommonReaction(stickerId = 65956773102028339L, sticker = sticker))
        }
        // Stable sort that moves only the fixed sticker to the front and keeps the rest in order.
        val sortedReactions = ms.sortedByDescending { it.stickerId == 65956773102028339L }
        var currentUsedWidth = 0
        var currentLine = 1 // 当前添加的行

        // Row 1 takes every item until the running width reaches maxWidth; the item that crosses
        // it is still shown and starts row 2's width. With maxWidth 1000, spacing 18 and items 200
        // wide, the sums are 218, 436, 654 and 872, and the fifth item reaches 1090, so row 2
        // starts at 200.
        sortedReactions.forEach { reaction ->
            val itemBinding = dequeueItemView(reaction, reactTarget)
            val itemWidth = measureViewWidth(itemBinding.root)
            when (currentLine) {
                1 -> {
                    if (currentUsedWidth < maxWidth) {
                        currentUsedWidth += spacing + itemWidth
                    }
                    if (currentUsedWidth >= maxWidth) {
                        currentLine++
                        currentUsedWidth = itemWidth
                    }
                    displayingReactions.add(reaction)
                    displayingReactionViews.add(itemBinding.root)
                }
                else -> {
                    // Row 2 keeps an item only if a gap and the reserved buttons still fit after
                    // it; an item that fails goes to the remainder, while a narrower later item
                    // may still be shown.
                    if (currentUsedWidth + reservedWidth + spacing + itemWidth < maxWidth) {
                        currentUsedWidth += spacing + itemWidth
                        displayingReactions.add(reaction)
                        displayingReactionViews.add(itemBinding.root)
                    } else {
                        remainReaction.add(reaction)
                    }
                }
            }
        }
        if (remainReaction.isNotEmpty()) {
            // Drops shown items from the end, moving each to the front of the remainder, until the
            // summary item plus two gaps fits beside the buttons; the summary is remeasured each
            // pass because its stickers change.
            while (currentUsedWidth + spacing * 2+ reservedWidth + measureViewWidth(remainItemView(remainReaction)) >= maxWidth) {
                if (displayingReactionViews.isNotEmpty()) {
                    currentUsedWidth -= measureViewWidth(displayingReactionViews.removeAt(displayingReactionViews.lastIndex)) + spacing
                }
                if (displayingReactions.isNotEmpty()) remainReaction.add(0, displayingReactions.removeAt(displayingReactions.lastIndex))
            }
            // Pulls fresh reactions out of both lists: first every remainder item with a non-zero
            // justAddTimeMs, then every shown just-added reaction, taking back the width of each
            // removed view.
            val justClicked = mutableListOf<CommonReaction>()
            while (true) {
                val need = remainReaction.firstOrNull { it.justAddTimeMs != 0L }
                if (need == null) {
                    while (true) {
                        val recover = displayingReactions.firstOrNull { it.justAddTimeMs != 0L && it.reacted == true && it.count == 1 }
                        if (recover == null) {
                            // Sorted oldest first, then each is inserted at index 0, so the newest
                            // just-added reaction ends up first, ahead of the fixed sticker.
                            justClicked.sortBy { it.justAddTimeMs }
                            while (true) {
                                val place: CommonReaction? = justClicked.removeFirstOrNull()
                                if (place == null) {
                                    // Reinserted items can overflow the row again, so trimming
                                    // from the end repeats before anything is attached.
                                    while (currentUsedWidth + spacing * 2+ reservedWidth + measureViewWidth(remainItemView(remainReaction)) >= maxWidth) {
                                        if (displayingReactionViews.isNotEmpty()) {
                                            currentUsedWidth -= measureViewWidth(displayingReactionViews.removeAt(displayingReactionViews.lastIndex)) + spacing
                                        }
                                        if (displayingReactions.isNotEmpty()) remainReaction.add(0, displayingReactions.removeAt(displayingReactions.lastIndex))
                                    }
                                    displayingReactionViews.forEach { addView(it) }
                                    // Shows the summed counts of every hidden reaction, not the
                                    // number of hidden stickers.
                                    remainItem.reactionCount.text = remainReaction.sumBy { it.count }.toString()
                                    // Opens the web bridge page for this object with its
                                    // objectType as a query parameter through the nearest
                                    // NavFragment; if the lookup throws, the click does nothing.
                                    remainItem.root.setOnClickListener {
                                        val params = mutableMapOf<String, Any>().apply {
                                            this["objectType"] = reactTarget.objectType
                                        }
                                        val navigator = try {
                                            val found: Fragment = FragmentManager.findFragment<Fragment>(it)
                                            var current: Fragment? = found
                                            while (current != null && current !is NavFragment) current = current.parentFragment
                                            (current as? NavFragment) ?: (found.activity as? NavFragment)
                                        } catch (e: Exception) {
                                            null
                                        }
                                        navigator?.openWebBridge("blog/${reactTarget.objectId}", queryParameters = params)
                                    }
                                    // Children end as summary item, add button and comment button,
                                    // the three trailing views the next call keeps out of reuse.
                                    addView(remainItemView(remainReaction))
                                    addView(reactionAddItemAdded.root)
                                    addView(reactionAddComment.root)
                                    return
                                }
                                displayingReactions.add(0, place)
                                val placeItem = dequeueItemView(place, reactTarget)
                                displayingReactionViews.add(0, placeItem.root)
                                currentUsedWidth += measureViewWidth(placeItem.root) + spacing
                            }
                        } else {
                            justClicked.add(recover)
                            val recoverIndex = displayingReactions.indexOf(recover)
                            displayingReactions.remove(recover)
                            // Views and reactions share indices, so the view at the reaction's
                            // former index is removed and its width plus one gap is taken back.
                            if (recoverIndex in displayingReactionViews.indices) {
                                currentUsedWidth -= measureViewWidth(displayingReactionViews.removeAt(recoverIndex)) + spacing
                            }
                        }

                    }
                } else {
                    justClicked.add(need)
                    remainReaction.remove(need)
                }
            }
        }
        // Nothing overflowed, so no summary item is added and only the two buttons follow the
        // reactions.
        displayingReactionViews.forEach { addView(it) }
        addView(reactionAddItemAdded.root)
        addView(reactionAddComment.root)
    }
}
