/*
 * A sticker picker fragment base that lists stickers in a RecyclerView, six to a row, and can show
 * a side slider of four category icons plus a draggable thumb. onViewCreated wires everything:
 * when the slider is enabled it sets the tab margin, installs the thumb's touch handling and
 * observes groupTitleIcons to fill the icons; it always observes refreshState to switch between
 * the list and the load-state panel. Scrolling the list snaps the thumb to one of four stops
 * through adjustSlider, and the shouldAdjustSlider flag keeps that snapping off while a finger
 * drags the thumb. Sticker taps store the choice in selectedStatusViewModel and then walk up the
 * fragment parents to the first StickerSelectActionReceiver that accepts it, falling back to the
 * activity.
 */
package com.zenlevo.mercury.ui.sticker

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.dipToPx
import com.zenlevo.hermes.utils.hideKeyboard
import com.zenlevo.hermes.utils.safeObserver
import com.zenlevo.hermes.utils.screenDisplay
import com.zenlevo.hermes.utils.setOnClick
import com.zenlevo.hermes.utils.setVisibleOrInvisible
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.hermes.viewmodel.activityConstructVM
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.FragmentOnlineStatusListBinding
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercury.repository.getRepoDep
import com.zenlevo.mercury.ui.chat.detail.StickerAnchor
import com.zenlevo.mercury.ui.chat.detail.StickerViewModel
import com.zenlevo.mercury.ui.common.BottomImageViewPagerFragment
import com.zenlevo.mercury.ui.common.CustomizeStatusImageHolder
import com.zenlevo.mercury.ui.common.SelectedStatusViewModel
import com.zenlevo.mercury.ui.common.getHumanReadableMessage
import com.zenlevo.mercury.ui.common.view.TableSectionHeaderHolder
import com.zenlevo.mercury.ui.common.view.loadLowerSticker
import com.zenlevo.mercury.ui.user.list.StickerSelectActionReceiver
import com.zenlevo.mercurymodel.Sticker
import com.zenlevo.mercurystyle.prompt.dipToPx
import kotlin.math.roundToInt
import timber.log.Timber

/**
 * Subclasses supply selectedStatusViewModel and locked, and override shouldShowSlider to get the
 * category slider; row building is left to them through addStickerHolders.
 */
abstract class StickerListFragmentBase :
    NavFragment(R.layout.fragment_online_status_list) {
    /**
     * Bound to the current view, so it is only used between onViewCreated and view destruction;
     * autoAdjustLockPos checks view first for that reason.
     */
    val binding by viewBinding(FragmentOnlineStatusListBinding::bind)

    // The category slider is hidden unless a subclass opts in.
    open fun shouldShowSlider() = false

    /**
     * Turns a drag fraction into a pixel delta over the whole scroll range, e.g. ratio 0.1 with a
     * range of 5000 px scrolls by 500 px; a negative ratio scrolls up, and a ratio above 1 is
     * ignored.
     */
    private fun scrollRecyclerViewWithRatio(ratio: Float) {
        if (ratio > 1f) {
            return
        }
        val scrollY = (binding.listView.computeVerticalScrollRange() * ratio).roundToInt()
        binding.listView.scrollBy(0, scrollY)
    }

    /**
     * Raw screen Y values of the drag; downY is moved up to the finger after each in-range move,
     * so the next delta is measured only from the last step.
     */
    private var moveY = 0f
    private var downY = 0f

    /**
     * Cleared on ACTION_DOWN and set again on ACTION_UP or ACTION_CANCEL; adjustSlider does
     * nothing while it is false.
     */
    private var shouldAdjustSlider = true

    @SuppressLint("ClickableViewAccessibility")
    private fun setUpSlider() {
        val slider = binding.slider
        // 120 dp is three of the 40 dp steps used by adjustSlider, so the drag range covers
        // exactly its four stops at 0, 40, 80 and 120 dp.
        val max = dipToPx(120f).toFloat()
        val parent = parentFragment as? BottomImageViewPagerFragment
        slider.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Stops onScrolled from snapping the slider to a stop while the finger is
                    // moving it. ACTION_UP or ACTION_CANCEL turns snapping back on and snaps once.
                    shouldAdjustSlider = false
                    // keep the view pager from swiping while the slider is dragged
                    parent?.switchViewPagerSlideEnable(false)
                    downY = event.rawY
                }
                MotionEvent.ACTION_MOVE -> {
                    moveY = event.rawY
                    // Delta since the reference point; the translation is tested before being
                    // applied, so the thumb never leaves 0..max.
                    val d = moveY - downY
                    val transY = slider.translationY + d
                    when {
                        // Dragging to or past the top pins the thumb at 0 and jumps the list to
                        // its first category instead of scrolling by ratio.
                        transY <= 0 -> {
                            var startIndex = 0
                            if (isReactionPage()) {
                                val recentlyUsed = stickerViewModel.recentlyUsedStickers.value
                                if (recentlyUsed?.isNotEmpty() == true) {
                                    // skip the recently used section
                                    startIndex = 3
                                }
                            }
                            slider.setTranslationY(0f)
                            binding.listView.scrollToPosition(startIndex)
                        }
                        // Inside the range the list moves by the same share of its scroll range as
                        // the thumb moved of max, e.g. a 36 px step with max 360 px scrolls a
                        // tenth of the range.
                        transY > 0 && transY < max -> {
                            slider.translationY = transY
                            scrollRecyclerViewWithRatio(d / max)

                            downY = event.rawY
                        }
                        else -> {
                            // Past the bottom the list jumps to its last item, but only when it
                            // has more than one item, and the thumb is pinned at max.
                            val listSize = binding.listView.adapter?.itemCount ?: 0
                            if (listSize > 1) {
                                binding.listView.scrollToPosition(listSize - 1)
                            }
                            slider.translationY = max
                        }
                    }
                }
                // Snapping is re-enabled before adjustSlider runs, otherwise the early return
                // would leave the thumb wherever the finger let go.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    shouldAdjustSlider = true
                    adjustSlider()
                    parent?.switchViewPagerSlideEnable(true)
                }
            }
            // Every event is consumed, so this listener keeps receiving the rest of the gesture.
            true
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The tab margin is 16 dp when the pager sits directly in a NavHostFragment, the same test
        // isReactionPage uses, and 10 dp inside any other parent of type StickerViewPagerFragment;
        // other parents keep the layout margin.
        if (shouldShowSlider()) {
            binding.tabLayout.visibility = View.VISIBLE

            val parent = parentFragment
            if (parent is StickerViewPagerFragment) {
                if (parent.parentFragment is NavHostFragment) {
                    val layoutParams = binding.tabLayout.layoutParams
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        layoutParams.rightMargin = dipToPx(16f)
                        binding.tabLayout.layoutParams = layoutParams
                    }
                } else {
                    val layoutParams = binding.tabLayout.layoutParams
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        layoutParams.rightMargin = dipToPx(10f)
                        binding.tabLayout.layoutParams = layoutParams
                    }
                }
            }

            setUpSlider()
            Timber.d("stickerParent: ${requireParentFragment().javaClass.simpleName}")
            // The non-null assertion throws if the LiveData ever emits null.
            stickerViewModel.groupTitleIcons.safeObserver(viewLifecycleOwner) { stickers ->
                onStickersLoaded(this, stickers!!)
            }
        } else {
            binding.tabLayout.visibility = View.GONE
        }
        // The listener is added whether or not the slider shows; any scroll state change hides the
        // keyboard while the view exists, but only slider pages snap the thumb on scroll.
        binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (this@StickerListFragmentBase.view != null) {
                    hideKeyboard()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (shouldShowSlider()) {
                    adjustSlider()
                }
            }
        })
        // The context is read once here and reused by every later refresh-state callback.
        val context = requireContext()
        val feedRefreshState = stickerViewModel.refreshState
        feedRefreshState.safeObserver(viewLifecycleOwner) { refreshState ->
            onRefreshStateChanged(this, context, refreshState)
        }
    }

    /**
     * Maps the first visible list position, even a partly visible one, to a thumb stop, comparing
     * against each anchor minus 2. With ANIMALS 20, LIFE 50 and OBJECTS 80, position 10 gives 0
     * dp, 30 gives 40 dp, 60 gives 80 dp and 90 gives 120 dp. While any of the three anchors is
     * still zero the thumb is left alone.
     */
    private fun adjustSlider() {
        if (StickerAnchor.ANIMALS_ANCHOR == 0) {
            return
        }
        if (StickerAnchor.LIFE_ANCHOR == 0) {
            return
        }
        if (StickerAnchor.OBJECTS_ANCHOR == 0) {
            return
        }
        if (!shouldAdjustSlider) {
            return
        }
        val llm = binding.listView.layoutManager as LinearLayoutManager
        // An empty list reports RecyclerView.NO_POSITION (-1), which drops to the else branch and
        // leaves the thumb unchanged.
        val firstCompletelyVisibleItemPosition = llm.findFirstVisibleItemPosition()
        val nrR = dipToPx(0f)
        val h = dipToPx(40f)
        when (firstCompletelyVisibleItemPosition) {
            in 0 until StickerAnchor.ANIMALS_ANCHOR - 2 -> {
                binding.slider.translationY = nrR.toFloat()
            }
            in StickerAnchor.ANIMALS_ANCHOR - 2 until StickerAnchor.LIFE_ANCHOR - 2 -> {
                binding.slider.translationY = (nrR + h).toFloat()
            }
            in StickerAnchor.LIFE_ANCHOR - 2 until StickerAnchor.OBJECTS_ANCHOR - 2 -> {
                binding.slider.translationY = (nrR + 2 * h).toFloat()
            }
            else -> {
                // This test filters out positions below the first range, such as -1, which also
                // reach the else branch.
                if (firstCompletelyVisibleItemPosition >= StickerAnchor.OBJECTS_ANCHOR - 2) {
                    binding.slider.translationY = (nrR + 3 * h).toFloat()
                }
            }
        }
    }

    abstract val selectedStatusViewModel: SelectedStatusViewModel
    abstract val locked: Boolean
    /**
     * Stores the choice before any receiver is told, so receivers can read it from the shared view
     * model.
     */
    fun setSelectedSticker(sticker: Sticker?) {
        selectedStatusViewModel.selectedSticker.value = sticker
    }

    /**
     * Shows the lock overlay when locked is true, hiding it as invisible rather than gone, so the
     * layout keeps its space.
     */
    fun autoAdjustLockPos() {
        if (view == null) {
            return
        }
        binding.lockView.setVisibleOrInvisible(locked)
    }

    /**
     * Starting at the fragment that holds the tapped view, each StickerSelectActionReceiver up the
     * parent chain is offered the sticker until one returns true. If none does and the chain runs
     * out, the activity is offered it too, if it is a receiver, so a refusing fragment and the
     * activity can both be called.
     */
    fun onCustomizeStatusSelected(sender: View, holder: CustomizeStatusImageHolder) {
        setSelectedSticker(sticker = holder.sticker)
        val fragment = sender.findFragment<Fragment>()
        var owner: Fragment? = fragment
        while (true) {
            if (owner == null) {
                (fragment.activity as? StickerSelectActionReceiver)?.onStickerSelected(sender, holder.sticker)
                return
            }
            if (owner is StickerSelectActionReceiver) {
                if (owner.onStickerSelected(sender, holder.sticker)) {
                    break
                }
            }
            owner = owner.parentFragment
        }
    }

    /**
     * Scoped to the activity, so every sticker page in that activity shares the same groups,
     * anchors and recently used list.
     */
    val stickerViewModel by activityConstructVM({ getRepoDep() }) { dep: RepoDep ->
        StickerViewModel(
            dep.loggedInUserId,
            dep.database,
            dep.stickerPackageManager,
            dep.client,
        )
    }

    /**
     * True only for the pager placed directly in a navigation host; there a non-empty recently
     * used list shifts every anchor by three positions.
     */
    private fun isReactionPage(): Boolean {
        val parent = parentFragment
        return parent is StickerViewPagerFragment && parent.parentFragment is NavHostFragment
    }

    /**
     * Appends an optional section header and then rows of six stickers to holderList. With 14
     * stickers there are two full rows and a third holding the last two; an empty list adds no
     * rows.
     */
    fun addStickerHolders(
        holderList: MutableList<ListItemHolder>,
        stickerList: List<Sticker>,
        hardCodeIndex: Int? = null,
    ) {
        val small = dipToPx(10f)
        val shouldShowSlider = shouldShowSlider()

        val defaultEmojiTitle = getString(R.string.static_emoji_title)

        if (hardCodeIndex != null) {
            // Falls back to the default emoji title when hardCodeIndex is out of range or its
            // entry is null.
            val title = stickerViewModel.groupTitles.getOrNull(hardCodeIndex) as String? ?: defaultEmojiTitle
            holderList.add(
                TableSectionHeaderHolder(
                    title = title,
                    padding = Rect(0, small, 0, small),
                    background = R.color.transparent,
                )
            )
        }
        val size = 6
        val count = stickerList.size / size

        val context = binding.root.context
        val padding = context.dipToPx(26f)
        // Width of one icon after seven 26 dp gaps, e.g. 1080 px wide at density 3: (1080 - 7 *
        // 78) / 6 gives 89 px.
        val imgSize = ((context.screenDisplay().widthPixels - padding * (size + 1)) / size.toFloat()).roundToInt()
        val itemOffset: Int
        val imgOffset: Int
        if (shouldShowSlider) {
            val shortRecyclerViewWidth = context.dipToPx(60f)
            // With the slider the row loses 60 dp of width, and the spare space is shared over
            // seven gaps: at 1080 px and density 3, (1080 - 180 - 534) / 7 rounds to 52, so margin
            // 26 and item width 141; without the slider they are 39 and 167.
            val offset = ((context.screenDisplay().widthPixels - shortRecyclerViewWidth - imgSize * size) / (size + 1).toFloat()).roundToInt()
            imgOffset = (offset / 2f).roundToInt()
            itemOffset = imgSize + offset
        } else {
            imgOffset = (padding / 2f).roundToInt()
            itemOffset = imgSize + padding
        }
        // A failure is logged, not rethrown, and any rows added before it stay in holderList.
        try {
            for (i in 0 until count) {
                val subList = stickerList.subList(i * size, (i + 1) * size)
                holderList += OneLineEmojiHolder(
                    stickerList = subList,
                    width = itemOffset,
                    margin = imgOffset,
                    showSlider = shouldShowSlider,
                    onStickerClickListener = selectSticker@{ sender: View, sticker: Sticker ->
                        setSelectedSticker(sticker = sticker)
                        val fragment = sender.findFragment<Fragment>()
                        var owner: Fragment? = fragment
                        while (true) {
                            if (owner == null) {
                                (fragment.activity as? StickerSelectActionReceiver)?.onStickerSelected(sender, sticker)
                                return@selectSticker
                            }
                            if (owner is StickerSelectActionReceiver) {
                                if (owner.onStickerSelected(sender, sticker)) {
                                    return@selectSticker
                                }
                            }
                            owner = owner.parentFragment
                        }
                    },
                )
            }
            // The leftover stickers that do not fill a row of six go into one shorter last row.
            if (stickerList.size % size != 0) {
                val subList = stickerList.subList(count * size, stickerList.size)
                holderList += OneLineEmojiHolder(
                    stickerList = subList,
                    width = itemOffset,
                    margin = imgOffset,
                    showSlider = shouldShowSlider,
                    onStickerClickListener = selectSticker@{ sender: View, sticker: Sticker ->
                        setSelectedSticker(sticker = sticker)
                        val fragment = sender.findFragment<Fragment>()
                        var owner: Fragment? = fragment
                        while (true) {
                            if (owner == null) {
                                (fragment.activity as? StickerSelectActionReceiver)?.onStickerSelected(sender, sticker)
                                return@selectSticker
                            }
                            if (owner is StickerSelectActionReceiver) {
                                if (owner.onStickerSelected(sender, sticker)) {
                                    return@selectSticker
                                }
                            }
                            owner = owner.parentFragment
                        }
                    },
                )
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Fills the four category icons only when exactly four stickers and exactly four child views
     * exist; otherwise it does nothing.
     */
    private fun setupSlider(stickers: List<Sticker>) {
        if (stickers.size != 4) {
            return
        }
        if (binding.stickerLinear.childCount != 4) {
            return
        }
        binding.stickerLinear.children.forEachIndexed { index, v ->
            (v as? ImageView)?.loadLowerSticker(stickers[index].media)
            v.setOnClick {
                // The click is ignored if the list has no LinearLayoutManager.
                val llm = binding.listView.layoutManager as? LinearLayoutManager ?: return@setOnClick
                // skip the recently used section
                val offset = when {
                    isReactionPage() && stickerViewModel.recentlyUsedStickers.value?.isNotEmpty() == true -> 3
                    else -> 0
                }
                // Each icon index selects one anchor; scrollToPositionWithOffset with offset 0
                // then brings that anchor row to the top of the list instead of just into view.
                when (index) {
                    0 -> binding.listView.run {
                        scrollToPosition(StickerAnchor.PEOPLE_ANCHOR + offset)
                        llm.scrollToPositionWithOffset(StickerAnchor.PEOPLE_ANCHOR + offset, 0)
                    }
                    1 -> binding.listView.run {
                        scrollToPosition(StickerAnchor.ANIMALS_ANCHOR + offset)
                        llm.scrollToPositionWithOffset(StickerAnchor.ANIMALS_ANCHOR + offset, 0)
                    }
                    2 -> binding.listView.run {
                        scrollToPosition(StickerAnchor.LIFE_ANCHOR + offset)
                        llm.scrollToPositionWithOffset(StickerAnchor.LIFE_ANCHOR + offset, 0)
                    }
                    3 -> binding.listView.run {
                        scrollToPosition(StickerAnchor.OBJECTS_ANCHOR + offset)
                        llm.scrollToPositionWithOffset(StickerAnchor.OBJECTS_ANCHOR + offset, 0)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The slider icons observer's body, also as the lambda stand-in DispatchFunction calls it.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onStickersLoaded(fragment: StickerListFragmentBase, stickers: List<*>) =
            fragment.setupSlider(stickers as List<Sticker>)

        /**
         * The refresh-state observer's body, also as the lambda stand-in BoundCallback calls it.
         */
        @JvmStatic
        fun onRefreshStateChanged(fragment: StickerListFragmentBase, context: Context, refreshState: DeprecatedLoadState) = with(fragment) {
            // The list shows only once loaded; before that the load-state panel shows, with the
            // progress bar while loading and the retry label and message on error.
            Timber.d("sticker refreshState ${this::class.java.name} $refreshState")
            with(binding.listView) {
                visibility = if (refreshState.isLoaded) View.VISIBLE else View.GONE
            }
            with(binding.loadState) {
                root.visibility = if (refreshState.isLoaded) View.GONE else View.VISIBLE
                retryLabel.visibility = if (refreshState.hasError) View.VISIBLE else View.GONE
                progressBar.visibility = if (refreshState.isLoading) View.VISIBLE else View.GONE
                errorMsg.visibility = if (refreshState.hasError) View.VISIBLE else View.GONE
                // Only the ERROR state carries a throwable, so the message text is set only then
                // and otherwise keeps its last value.
                if (refreshState is DeprecatedLoadState.ERROR) {
                    errorMsg.text = refreshState.throwable.getHumanReadableMessage(context)
                }
            }
        }
    }
}
