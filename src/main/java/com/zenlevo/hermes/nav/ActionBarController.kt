/*
 * Renders a fragment's ActionBarContents into three item rows (start, middle and end), a
 * full-flash layer and the toolbar itself. switchToFragment is the entry point: it applies each
 * current value right away, then observes the fields against the fragment's lifecycle so that
 * later changes rebuild the matching row. Each row setter clears its layout and rebuilds every
 * view, so ids and order are set fresh on each call rather than patched. Clicks on the back button
 * and the title are forwarded to the backAction and scrollToTopAction callbacks given at
 * construction.
 */
package com.zenlevo.hermes.nav

import com.zenlevo.hermes.R
import android.animation.AnimatorInflater
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import com.zenlevo.hermes.utils.combineLatest
import com.zenlevo.hermes.utils.makeGoneIf
import com.zenlevo.hermes.utils.safeObserver
import com.zenlevo.hermes.view.ActionBarLayout

/**
 * Maps a middle position to a view id. Positions 0 to 3 each get their own id, and every later
 * position shares the "other" id, so only the first four items can be told apart by id.
 */
private fun getMiddleId(index: Int) = when (index) {
    0 -> R.id.action_bar_middle_item_0
    1 -> R.id.action_bar_middle_item_1
    2 -> R.id.action_bar_middle_item_2
    3 -> R.id.action_bar_middle_item_3
    else -> R.id.action_bar_middle_item_other
}

/**
 * Same scheme as getMiddleId, for end positions.
 */
private fun getEndId(index: Int) = when (index) {
    0 -> R.id.action_bar_end_item_0
    1 -> R.id.action_bar_end_item_1
    2 -> R.id.action_bar_end_item_2
    3 -> R.id.action_bar_end_item_3
    else -> R.id.action_bar_end_item_other
}

/**
 * Same scheme as getMiddleId, for start positions.
 */
private fun getStartId(index: Int) = when (index) {
    0 -> R.id.action_bar_start_item_0
    1 -> R.id.action_bar_start_item_1
    2 -> R.id.action_bar_start_item_2
    3 -> R.id.action_bar_start_item_3
    else -> R.id.action_bar_start_item_other
}


/**
 * The three row layouts, fullFlashLayout and toolbar are passed in. This class only replaces their
 * children and sets view properties on them.
 */
class ActionBarController(
    private val context: Context,
    private val layoutInflater: LayoutInflater,
    private val toolbar: Toolbar,
    private val actionBar: ActionBarLayout,
    private val startLayout: ViewGroup,
    private val middleLayout: ViewGroup,
    private val endLayout: ViewGroup,
    private val fullFlashLayout: FrameLayout,
    private val defaultTitleSizeSP: Float,
    private val titleItemProvidier: (title: String, sizeSP: Float) -> ActionBarItem,
    @DrawableRes private val backButtonResId: Int,
    private val backAction: () -> Unit,
    private val scrollToTopAction: () -> Unit
) {

    /**
     * fragmentsInStack counts the fragments below this one, and any value above zero allows a back
     * button. Observers are bound to the fragment passed in, so they stop with its lifecycle.
     */
    fun switchToFragment(fragment: Fragment, fragmentsInStack: Int) {
        // A NavFragment may hand its bar to a child through childFragmentForActionBarContents, or
        // else supplies its own contents; a fragment that is not a NavFragment yields null
        // contents.
        val navFragment = (fragment as? NavFragment)?.let {
            it.childFragmentForActionBarContents() ?: it
        }

        val contents = navFragment?.actionBarContents
        // Wrapped as a lambda so that setStartItems decides whether and when to add the button.
        val addBackButton = { createBackButton() }

        if(contents != null) {
            val updateTitleItemAndMiddleItems = { middleItems: List<ActionBarItem>?, title:String? ->
                setMiddleContents(contents, fragment, middleItems.orEmpty(), title)
            }
            // Applied once synchronously so the middle row is filled before any observer fires.
            updateTitleItemAndMiddleItems(contents.middleItems.value, contents.title.value)
            combineLatest(contents.middleItems, contents.title).observe(fragment) {
                updateTitleItemAndMiddleItems(it.first, it.second)
            }
            // Title size is read inside setMiddleContents, so a size change needs a full rebuild
            // of the middle row.
            contents.titleSize.observe(fragment) {
                updateTitleItemAndMiddleItems(contents.middleItems.value, contents.title.value)
            }

            val notifyStartItems = { startItems: List<ActionBarItem>?, hidesBackButton:Boolean?, startItemsSupplement: Boolean? ->
                setStartItems(fragmentsInStack, addBackButton, fragment, startItems.orEmpty(), hidesBackButton ?: false, startItemsSupplement ?: false)
            }
            // Null flags count as false. With no back settings at all, the button shows when the
            // stack is non-empty and there are no start items.
            notifyStartItems(contents.startItems.value, contents.hidesBackButton.value, contents.startItemsSupplementBackButton.value)
            combineLatest(contents.startItems, contents.hidesBackButton, contents.startItemsSupplementBackButton).observe(fragment) {
                notifyStartItems(it.first, it.second, it.third)
            }

            val notifyEndItems = { endItems: List<ActionBarItem>? ->
                setEndItems(fragment, endItems.orEmpty())
            }
            notifyEndItems(contents.endItems.value)
            contents.endItems.observe(fragment) { endItems ->
                notifyEndItems(endItems)
            }

            val notifyFullItem = { fullItem: ActionBarItem? ->
                setFullFlashItem(fragment, fullItem)
            }

            // Clears any full-flash view left by the previous fragment before the new observer
            // runs.
            notifyFullItem(null)
            contents.full.safeObserver(fragment) { fullItem ->
                notifyFullItem(fullItem)
            }

            // Set directly once here; later changes go through setToolbarVisibility.
            toolbar.visibility = contents.barVisibility.value ?: View.VISIBLE
            contents.barVisibility.observe(fragment) {
                setToolbarVisibility(it)
            }

            (endLayout.parent as? View)?.visibility = View.VISIBLE
            // The parent of endLayout was reset to visible just above, so a hidden state left by
            // an earlier fragment does not carry over unless this flag hides it again.
            contents.tripleGroupGone.safeObserver(fragment) {
                setEndLayoutParentVisibility(it)
            }
            contents.barAlpha.safeObserver(fragment) {
                setToolbarAlpha(it)
            }
            contents.barEnabled.safeObserver(fragment) {
                setBarEnabled(it)
            }
            contents.strechedMode.observe(fragment) {
                setBarStretched(it)
            }
            contents.endItemGone.observe(fragment) {
                setEndLayoutGone(it!!)
            }
            contents.midItemGone.observe(fragment) {
                setMiddleLayoutGone(it!!)
            }
            contents.startItemGone.observe(fragment) {
                setStartLayoutGone(it!!)
            }
            contents.startItemAlpha.observe(fragment) {
                setStartLayoutAlpha(it)
            }
            contents.endItemAlpha.observe(fragment) {
                setEndLayoutAlpha(it)
            }
            contents.midItemAlpha.observe(fragment) {
                setMiddleLayoutAlpha(it)
            }
            contents.color.observe(fragment) {
                setToolbarBackgroundColor(it!!)
            }
        } else {
            // Without contents the rows are only emptied; alpha, color and the other toolbar
            // properties keep whatever values were last set.
            middleLayout.removeAllViews()
            startLayout.removeAllViews()
            endLayout.removeAllViews()

            if(fragmentsInStack > 0) {
                addBackButton()
            }
        }
    }

    /**
     * Rebuilds the middle row with the title first at position 0, then the items. Example: title
     * "Inbox" with items [A, B] adds the title (item_0), then B (item_1), then A (item_2); without
     * a title, B gets item_0 and A gets item_1.
     */
    fun setMiddleContents(contents: ActionBarContents, navFragment: Fragment, items: List<ActionBarItem>, title: String?) {
        middleLayout.removeAllViews()

        if(!title.isNullOrEmpty()) {
            // A null titleSize falls back to defaultTitleSizeSP.
            val titleItem = titleItemProvidier(title, contents.titleSize.value ?: defaultTitleSizeSP)
            val view = titleItem.buildView(context, layoutInflater, middleLayout, getMiddleId(0), navFragment)
            // Tapping the title calls scrollToTopAction.
            view.setOnClickListener { onScrollToTopClick(it) }
            middleLayout.addView(view)
        }

        // Items are added in reverse list order after the title. The index counts positions in the
        // reversed list, after the title's slot when a title is shown.
        items.reversed().forEachIndexed { i, it ->
            val view = it.buildView(context, layoutInflater, middleLayout, getMiddleId(if (title.isNullOrEmpty()) i else i + 1), navFragment)
            middleLayout.addView(view)
        }
    }

    /**
     * The back button, when added, comes before the items, so it is the first child of
     * startLayout.
     */
    fun setStartItems(fragmentsInStack: Int, addBackButton: () -> Unit, navFragment: Fragment, items: List<ActionBarItem>, hidesBackButton: Boolean, startItemsSupplementBackButton: Boolean) {
        startLayout.removeAllViews()

        // Example: with stack 2, items [X] and the button not hidden, supplement false gives only
        // X, while supplement true gives back, X.
        if (fragmentsInStack > 0 && !hidesBackButton && (items.isEmpty() || startItemsSupplementBackButton)) {
            addBackButton()
        }

        items.forEachIndexed { i, it ->
            val view = it.buildView(context, layoutInflater, startLayout, getStartId(i), navFragment)
            startLayout.addView(view)
        }
    }

    /**
     * Builds a borderless back button with horizontal padding zeroed and vertical padding kept, a
     * press-alpha animator and the id action_bar_back. It appends to startLayout, so both callers
     * clear the row first.
     */
    fun createBackButton() {
        val backButton = ImageButton(context)
        backButton.setImageResource(backButtonResId)
        backButton.background = null
        backButton.setPadding(0, backButton.paddingTop, 0, backButton.paddingBottom)
        backButton.stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.button_press_alpha)
        backButton.setOnClickListener { onBackClick(it) }
        // Layout direction is known only once the view is laid out, so the arrow is mirrored for
        // RTL at that point.
        backButton.doOnLayout {
            if (it.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                it.rotationY = 180f
            }
        }
        backButton.id = R.id.action_bar_back
        startLayout.addView(backButton)
    }

    fun onScrollToTopClick(view: View) {
        scrollToTopAction.invoke()
    }

    fun onBackClick(view: View) {
        backAction.invoke()
    }


    /**
     * Items are added in reverse order, but each keeps the id of its original index. Example: [A,
     * B, C] adds C (end_item_2), then B (end_item_1), then A (end_item_0).
     */
    fun setEndItems(navFragment: Fragment, items: List<ActionBarItem>) {
        endLayout.removeAllViews()
        items.reversed().forEachIndexed { i, it ->
            val view = it.buildView(context, layoutInflater, endLayout, getEndId((items.size - 1) - i), navFragment)
            endLayout.addView(view)
        }
    }

    /**
     * Replaces the full-flash layer's content; a null item leaves it empty.
     */
    fun setFullFlashItem(navFragment: Fragment, fullFlashItem: ActionBarItem?) {
        fullFlashLayout.removeAllViews()
        fullFlashItem?.let {
            val view = it.buildView(context, layoutInflater, endLayout, R.id.action_bar_full, navFragment)
            fullFlashLayout.addView(view)
        }
    }

    fun setToolbarVisibility(visibility: Int) {
        toolbar.visibility = visibility
    }

    fun setToolbarAlpha(value: Float) {
        toolbar.alpha = value
    }

    /**
     * True hides the whole group that contains endLayout, not just endLayout.
     */
    fun setEndLayoutParentVisibility(value: Boolean) {
        (endLayout.parent as? View)?.visibility = if(value) View.GONE else View.VISIBLE
    }

    fun setBarEnabled(value: Boolean) {
        actionBar.isEnabled = value
    }

    /**
     * The value is passed straight to ActionBarLayout.stretched, which gives it its meaning.
     */
    fun setBarStretched(value: Int) {
        actionBar.stretched = value
    }

    fun setStartLayoutGone(value: Boolean) {
        startLayout.makeGoneIf(value)
    }

    fun setEndLayoutGone(value: Boolean) {
        endLayout.makeGoneIf(value)
    }

    fun setMiddleLayoutGone(value: Boolean) {
        middleLayout.makeGoneIf(value)
    }

    fun setStartLayoutAlpha(value: Float) {
        startLayout.alpha = value
    }

    fun setEndLayoutAlpha(value: Float) {
        endLayout.alpha = value
    }

    fun setMiddleLayoutAlpha(value: Float) {
        middleLayout.alpha = value
    }

    fun setToolbarBackgroundColor(value: Int) {
        toolbar.setBackgroundColor(value)
    }
}
