/*
 * Rebuilds a flow of reaction chips from a list, always placing one fixed sticker reaction first
 * and an add button last. Existing children are handed to reusedView before the view is cleared,
 * so dequeueItemView can rebind them, and displayingReactions is kept in the same order as the
 * added item views. A tap on the add button finds the nearest NavFragment at click time and passes
 * it to moreReaction.
 */
package com.zenlevo.mercury.ui.chat.view

import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.mercury.R
import com.zenlevo.mercury.model.CommonReaction
import com.zenlevo.mercury.ui.reaction.ReactTarget
import com.zenlevo.mercury.ui.reaction.onCommonReactionAddItemClick
import com.zenlevo.mercurymodel.Sticker
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.FragmentManager

open class CommonReactionFlexboxView @JvmOverloads constructor(
      context: Context,
      attrs: AttributeSet? = null,
      defStyleAttr: Int = 0
) : CommonReactionFlowView(context, attrs, defStyleAttr) {

    // Nearest NavFragment among the view's fragment and its parents, else the host activity
    private fun View.findNavFragment(): NavFragment {
        // findFragment throws IllegalStateException when this view is not inside a fragment.
        val fragmentFinderResult: Fragment = FragmentManager.findFragment<Fragment>(this)

        var fragment : Fragment? = fragmentFinderResult

        while(fragment!=null) {
            if(fragment is NavFragment) return fragment
            fragment = fragment.parentFragment
        }

        // The !! throws NullPointerException when the activity is not a NavFragment either.
        return (fragmentFinderResult.activity as? NavFragment)!!
    }


    open fun moreReaction(
        actionReceiver: NavFragment,
        view: View,
        reactTarget: ReactTarget,
    ){
        actionReceiver.onCommonReactionAddItemClick(view, reactTarget)
    }


    fun setReactionList(newReactions: List<CommonReaction>?, reactTarget: ReactTarget) {
        reusedView.clear()

        reusedView.addAll(children)
        // The last child is the add button appended at the end of this method, so it is kept out
        // of the reuse pool.
        reusedView.removeLastOrNull()

        removeAllViews()
        displayingReactions.clear()

        val list = (newReactions ?: emptyList()).toMutableList()

        // The reaction with sticker 65956773102028339 is always present and listed first
        if(list.find { it.stickerId == 65956773102028339L }==null) {
            list.add(
                CommonReaction(
                    sticker = Sticker(65956773102028339L),
                    stickerId = 65956773102028339L
                )
            )
        }

        // Both sorts are stable, so the fixed sticker moves to the front and the rest keep
        // createdTime order: with S the fixed sticker, B at 1, A at 5 and S at 9 become S, B, A.
        list
            .sortedBy{ it.createdTime }
            .sortedByDescending { it.stickerId == 65956773102028339L }
            .also {
                displayingReactions.addAll(it)

                it .forEach {
                    addView( dequeueItemView(it, reactTarget).root )
                }
            }

        reactionAddView().also{
            it.root.isSelected = false
            it.reactionSticker.setImageResource(R.drawable.ic_reaction_add_dark)
            it.root.background = ContextCompat.getDrawable(context, R.drawable.common_reaction_background)
            it.root.setOnClickListener { view -> moreReaction(view!!.findNavFragment(), view, reactTarget) }
            addView(it.root)
        }
    }
}
