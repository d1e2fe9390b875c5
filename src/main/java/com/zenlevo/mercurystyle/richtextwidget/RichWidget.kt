/*
 * Shows, hides and toggles a floating formatting bar for a rich text editor inside a NavFragment
 * whose root view is a FrameLayout. Each toggle function reads the tapped toolbar item's
 * highlighted state and calls hideRichWidgetBar to remove any open bar and clear the highlights in
 * the sender's RecyclerView. When opening, it then re-highlights the item and passes a list of
 * button holders to showRichWidgetBar. showRichWidgetBar sizes the bar to its content within the
 * container's margins and centres it horizontally on the sender. Each button binds an active state
 * mapped from the editor's paragraph or text style LiveData and an enabled state, and its click
 * calls the editor's paragraph or text controller.
 */
package com.zenlevo.mercurystyle.richtextwidget

import android.graphics.Rect
import android.view.View
import android.view.ViewParent
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.map
import androidx.recyclerview.widget.RecyclerView
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.combineLatest
import com.zenlevo.hermes.utils.convertRectToWindowSpace
import com.zenlevo.hermes.utils.getIntColor
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.hermes.viewmodel.ManualListAdapter
import com.zenlevo.hermes.viewmodel.onClickImpl
import com.zenlevo.mercurystyle.R
import com.zenlevo.mercurystyle.databinding.RichWidgetBarBinding
import com.zenlevo.mercurystyle.fragment.ColorBulletDividerHolder
import com.zenlevo.mercurystyle.fragment.ColorTextOptionHolder
import com.zenlevo.mercurystyle.fragment.ColorTextPreviewHolder
import androidx.fragment.app.FragmentManager
import kotlin.math.roundToInt

/**
 * Adds the bar as a new child of the fragment's root view, so the root must be a FrameLayout or
 * the cast throws ClassCastException; hideRichWidgetBar later removes it by looking for a child
 * with the rich_widget_bar id.
 */
fun NavFragment.showRichWidgetBar(sender: View, widgets: List<ListItemHolder>) {
    val container = this@showRichWidgetBar.requireView() as FrameLayout

    // Passing true attaches the inflated bar to the container at once, so its layoutParams, whose
    // width is set below, are already the container's params.
    val binding = RichWidgetBarBinding.inflate(this@showRichWidgetBar.layoutInflater, container, true)
    binding.root.adapter = ManualListAdapter(this@showRichWidgetBar.viewLifecycleOwner, widgets)

    val margin = this@showRichWidgetBar.requireContext().resources.getDimension(R.dimen.rich_widget_bar_margin).roundToInt()
    var widgetBarWidth = container.width - margin * 2
    val widgetBarHeight = this@showRichWidgetBar.requireContext().resources.getDimension(R.dimen.rich_widget_bar_height).roundToInt()
    // Measuring with an unspecified width and the exact bar height yields the width the bar's
    // items need when laid out at full length.
    binding.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.makeMeasureSpec(widgetBarHeight, View.MeasureSpec.EXACTLY))
    val maxWidth = binding.root.measuredWidth
    // The bar takes its content width when that fits, otherwise the container width less both
    // margins; for example, in a 360 wide container with margin 16, content of 300 stays 300,
    // while content of 500 becomes 328.
    if (maxWidth <= widgetBarWidth) widgetBarWidth = maxWidth
    binding.root.layoutParams.width = widgetBarWidth

    // Both rectangles are converted to window coordinates so that the sender, which can sit in
    // another part of the hierarchy, and the container can be compared directly.
    val senderRect = convertRectToWindowSpace(sender, Rect(0, 0, sender.width, sender.height))
    val containerRect = convertRectToWindowSpace(container, Rect(0, 0, container.width, container.height))

    // Center the bar on the sender, then keep it inside the container's margins
    var widgetBarLeft = senderRect.left - (widgetBarWidth - sender.width) / 2
    // Say the bar is 400 wide, the sender 60 wide at left 20, and the margin 16: the centred left
    // is 20 - 170 = -150, clamped to the container's left plus 16.
    val minLeft = containerRect.left + margin
    if (widgetBarLeft < minLeft) widgetBarLeft = minLeft

    val widgetBarRight = widgetBarLeft + widgetBarWidth
    val maxRight = containerRect.right - margin
    // If the clamped bar overhangs the right margin, it is moved left by exactly the overhang so
    // its right edge lands on the margin.
    if (widgetBarRight > maxRight) widgetBarLeft -= widgetBarRight - maxRight

    // The view's x is relative to the container, so the window-space left is converted back by
    // subtracting the container's window left.
    binding.root.x = (widgetBarLeft - containerRect.left).toFloat()

    // Asks the container to dispatch window insets again after the new child has been added and
    // sized.
    container.requestApplyInsets()
}

fun NavFragment.hideRichWidgetBar(sender: View) {
    val container = this@hideRichWidgetBar.requireView() as FrameLayout

    (sender as? ViewParent)?.let {
        var parent: ViewParent? = it
        var recyclerView: RecyclerView? = null

        while (parent != null) {
            if (parent is RecyclerView) {
                recyclerView = parent
                break
            }
            parent = parent.parent
        }

        (recyclerView?.adapter as? ManualListAdapter)?.currentItemHolders?.forEach {
            (it as? RichBarItemHolder)?.highlighted?.value = false
        }
    }

    // Only the first child with the bar id is removed; when no bar is present, nothing is removed.
    container.children.firstOrNull {
        it.id == R.id.rich_widget_bar
    }?.let {
        container.removeView(it)
    }
}

fun <T> T.toggleAlignmentWidgetBar(sender: View, itemHolder: RichBarItemHolder)
        where T: NavFragment, T: RichEditTextContainer {
    // A null highlighted value counts as not highlighted, so the first tap opens the bar.
    val shouldShow = itemHolder.highlighted.value != true

    itemHolder.highlighted.value = shouldShow
    this.hideRichWidgetBar(sender)

    if (shouldShow) {
        // hideRichWidgetBar can reset this holder to false along with every other item in the
        // list, so it is set to true again before the bar opens.
        itemHolder.highlighted.value = true
        // Each button is active when the paragraph's own alignment, or the editor's
        // displayAlignment when the paragraph has none, equals its side; all three are enabled by
        // isTextStyleButtonsEnable.
        showRichWidgetBar(
            sender,
            listOf(
                onClickImpl(RichWidgetHolder(
                    R.drawable.ic_rich_widget_align_left,
                    this.richEditText.paragraphStyle.map {
                        (it.alignment ?: this.richEditText.displayAlignment) == "left"
                    },
                    this.richEditText.isTextStyleButtonsEnable()
                )) { _, _ ->
                    this.richEditText.paragraphController.applyAlignLeft()
                },
                onClickImpl(RichWidgetHolder(
                    R.drawable.ic_rich_widget_align_center,
                    this.richEditText.paragraphStyle.map {
                        (it.alignment ?: this.richEditText.displayAlignment) == "center"
                    },
                    this.richEditText.isTextStyleButtonsEnable()
                )) { _, _ ->
                    this.richEditText.paragraphController.applyAlignCenter()
                },
                onClickImpl(RichWidgetHolder(
                    R.drawable.ic_rich_widget_align_right,
                    this.richEditText.paragraphStyle.map {
                        (it.alignment ?: this.richEditText.displayAlignment) == "right"
                    },
                    this.richEditText.isTextStyleButtonsEnable()
                )) { _, _ ->
                    this.richEditText.paragraphController.applyAlignRight()
                },
            )
        )
    }
}

fun <T> T.toggleParagraphStyleWidgetBar(sender: View, itemHolder: RichBarItemHolder)
        where T: NavFragment, T: RichEditTextContainer {
    val shouldShow = itemHolder.highlighted.value != true

    // Here the highlight is not written before hiding; closing depends on hideRichWidgetBar
    // clearing it.
    this.hideRichWidgetBar(sender)

    if (shouldShow) {
        itemHolder.highlighted.value = true

        // Each heading or quote button is active when the current paragraph's type equals its tag,
        // and a click toggles that type through the paragraph controller.
        var items = listOf(
            onClickImpl(RichWidgetHolder(
                R.drawable.ic_rich_widget_h1,
                this.richEditText.paragraphStyle.map {
                    it.type == "h1"
                },
                this.richEditText.isTextStyleButtonsEnable()
            )) { _, _ ->
                this.richEditText.paragraphController.toggleH1()
            },
            onClickImpl(RichWidgetHolder(
                R.drawable.ic_rich_widget_h2,
                this.richEditText.paragraphStyle.map {
                    it.type == "h2"
                },
                this.richEditText.isTextStyleButtonsEnable()
            )) { _, _ ->
                this.richEditText.paragraphController.toggleH2()
            },
            onClickImpl(RichWidgetHolder(
                R.drawable.ic_rich_widget_h3,
                this.richEditText.paragraphStyle.map {
                    it.type == "h3"
                },
                this.richEditText.isTextStyleButtonsEnable()
            )) { _, _ ->
                this.richEditText.paragraphController.toggleH3()
            },
            onClickImpl(RichWidgetHolder(
                R.drawable.ic_rich_widget_quote,
                this.richEditText.paragraphStyle.map {
                    it.type == "quote"
                },
                this.richEditText.isTextStyleButtonsEnable()
            )) { _, _ ->
                this.richEditText.paragraphController.toggleQuote()
            },
        )

        // When the container supports h0, its button is inserted at index 0 so it appears first in
        // the bar.
        if (this.supportH0()) {
            items = items.toMutableList()
            items.add(
                0,
                onClickImpl(RichWidgetHolder(
                    R.drawable.ic_rich_widget_h0,
                    this.richEditText.paragraphStyle.map { style ->
                        style.type == "h0"
                    },
                    this.richEditText.isTextStyleButtonsEnable()
                )) { _, _ ->
                    this.richEditText.paragraphController.toggleH0()
                },
            )
        }

        showRichWidgetBar(sender, items)
    }
}

fun <T> T.toggleTextStyleWidgetBar(sender: View, itemHolder: RichBarItemHolder)
        where T: NavFragment, T: RichEditTextContainer {
    val shouldShow = itemHolder.highlighted.value != true

    itemHolder.highlighted.value = shouldShow
    this.hideRichWidgetBar(sender)

    if (shouldShow) {
        // True only when the buttons are enabled and a paragraph style is present whose isTitle is
        // false; a missing style or a null isTitle gives false. Only the bold button uses it, so
        // bold is disabled in titles while the other buttons are not.
        val paragraphSelectedAndNonTitle =
            this.richEditText.isTextStyleButtonsEnable().combineLatest(this.richEditText.paragraphStyle).map {
                it.first == true && it.second?.isTitle == false
            }

        // The preview shows the selection's own foreground when that is set to something other
        // than white, or when any background is set; otherwise it shows the last chosen font
        // colour or the fixed fallback. For example, foreground "#FFFFFF" with no background falls
        // back, but the same white over a background is shown as is.
        val foregroundColor = this.richEditText.textStyle.map { style ->
            if ((style.foregroundColor != null && style.foregroundColor != "#FFFFFF")
                || style.backgroundColor != null) {
                style.foregroundColor.getIntColor(-1)
            } else {
                (this.textColorViewModel.lastChooseFontColor.value ?: "#6CBE44").getIntColor()
            }
        }

        // This branch is taken only when both style colours are null, so the elvis always resolves
        // to the last chosen highlight colour; any other style converts its own background, which
        // may be null.
        val backgroundColor = this.richEditText.textStyle.map { style ->
            if (style.backgroundColor == null && style.foregroundColor == null) {
                (style.backgroundColor ?: this.textColorViewModel.lastChooseHighlightColor.value).getIntColor()
            } else style.backgroundColor.getIntColor()
        }

        // Re-highlights the item after hideRichWidgetBar may have cleared it.
        itemHolder.highlighted.value = true

        showRichWidgetBar(
            sender,
            listOf(
                onClickImpl(RichWidgetHolder(
                    R.drawable.ic_rich_widget_bold,
                    this.richEditText.textStyle.map {
                        it.bold
                    },
                    paragraphSelectedAndNonTitle
                )) { _, _ ->
                    this.richEditText.textController.toggleBold()
                },
                onClickImpl(RichWidgetHolder(
                    R.drawable.ic_rich_widget_italic,
                    this.richEditText.textStyle.map {
                        it.italic
                    },
                    this.richEditText.isTextStyleButtonsEnable()
                )) { _, _ ->
                    this.richEditText.textController.toggleItalic()
                },
                onClickImpl(RichWidgetHolder(
                    R.drawable.ic_rich_widget_strikethrough,
                    this.richEditText.textStyle.map {
                        it.strikethrough
                    },
                    this.richEditText.isTextStyleButtonsEnable()
                )) { _, _ ->
                    this.richEditText.textController.toggleStrikethrough()
                },
                onClickImpl(RichWidgetHolder(
                    R.drawable.ic_rich_widget_underline,
                    this.richEditText.textStyle.map {
                        it.underline
                    },
                    this.richEditText.isTextStyleButtonsEnable()
                )) { _, _ ->
                    this.richEditText.textController.toggleUnderline()
                },
                ColorBulletDividerHolder(),
                onClickImpl(ColorTextPreviewHolder(
                    foregroundColor,
                    backgroundColor,
                    this.textColorViewModel.isTextStyleApplying,
                    this.richEditText.isTextStyleButtonsEnable()
                )) { _, _ ->
                    this.textColorViewModel.toggle()
                },
                onClickImpl(ColorTextOptionHolder(this.richEditText.isTextStyleButtonsEnable())) { holder, view ->
                    val fragment: Fragment = FragmentManager.findFragment<Fragment>(view)

                    // Walk up the fragment hierarchy, falling back to the hosting activity
                    var current: Fragment? = fragment
                    // Starts at the fragment that owns the clicked view and climbs parentFragment
                    // until one implements RichEditTextContainer.
                    var container: RichEditTextContainer? = null
                    while (current != null) {
                        container = current as? RichEditTextContainer
                        if (container != null) break
                        current = current.parentFragment
                    }
                    // current is null only when the loop ran out of parents without a match, so
                    // the hosting activity is tried last.
                    if (current == null) {
                        container = fragment.activity as? RichEditTextContainer
                    }

                    // If neither a fragment nor the activity is a RichEditTextContainer, the !!
                    // throws NullPointerException; the holder cast matches because this listener
                    // is attached to a ColorTextOptionHolder.
                    container!!.chooseColor(view, holder as ColorTextOptionHolder)
                }
            )
        )
    }
}
