/*
 * Hosts paged child fragments in a view pager below a collapsing app bar and tab strip, and keeps
 * the selected page index in PageIndexViewModel, which the tab cursor, inset dispatch and refresh
 * wiring all read. onViewCreated builds the adapter, ties tabs and cursor to the pager, sizes the
 * toolbar from the header height and applies the landing index only while no index is stored. Page
 * swipes write back into the view model. A start event combined with that index picks which
 * child's refreshables getPageRefreshable exposes, and window insets are re-sent to the selected
 * child whenever either the inset or the index changes.
 */
package com.zenlevo.mercury.utils

import timber.log.Timber
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.core.view.isGone
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.zenlevo.hermes.nav.CompositeFragment
import com.zenlevo.hermes.nav.ContentScrollable
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.PagedFragmentItem
import com.zenlevo.hermes.nav.SmartFragmentPagerAdapter
import com.zenlevo.hermes.nav.ViewPagerFragment
import com.zenlevo.hermes.nav.getFragmentAtIndex
import com.zenlevo.hermes.nav.scrollContentToTop
import com.zenlevo.hermes.utils.asLiveData
import com.zenlevo.hermes.utils.combineLatest
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.hermes.utils.addOnPageSelectedListener
import com.zenlevo.hermes.utils.getRecyclerView
import com.zenlevo.hermes.view.setUpWith
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState
import com.zenlevo.hermes.viewmodel.NoOpRefreshable
import com.zenlevo.hermes.viewmodel.Refreshable
import com.zenlevo.hermes.viewmodel.RefreshablesOwner
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.FragmentCommonViewPagerBinding
import com.zenlevo.mercury.ui.common.PageIndexViewModel
import kotlin.math.roundToInt

abstract class CommonViewPagerFragment : NavFragment(R.layout.fragment_common_view_pager),
    ContentScrollable,
    ViewPagerFragment, CompositeFragment {
    val binding by viewBinding(FragmentCommonViewPagerBinding::bind)
    /**
     * Set to true again in every onViewCreated, so each new view requests insets once, on the
     * first non-zero app bar offset.
     */
    private var shouldResetInsets = true

    /**
     * custom optional appbar height, set this to non-negative value
     * will make the appbar height fixed
     */
    open val customHeaderHeight = -1

    /**
     * Stays null until the first offset callback, which records the refresh layout's enabled
     * state. Later callbacks toggle the layout only if that recorded state was true.
     */
    var pagedRefreshLayoutInitialEnabled: Boolean? = null

    /**
     * Fired once the view reaches STARTED. Combining it with the selected index makes the
     * refreshables lookup run again at a point when child fragments can exist.
     */
    private val event = MutableLiveData<Unit>()

    val pageIndexViewModel: PageIndexViewModel by viewModels()

    abstract fun getPagedFragmentItems(): List<PagedFragmentItem>


    open fun getOffscreenPageLimit() = 5


    override fun getCurrentChildFragment(): Fragment? = getSelectedFragmentSafe()

    /**
     * Skips the child lookup entirely when this fragment has no context.
     */
    private fun getSelectedFragmentSafe(): Fragment? {
        if (context == null) {
            return null
        }
        return getSelectedPageIndex()?.let { getFragmentAt(it) }
    }

    private fun getSelectedPageIndex(): Int? = pageIndexViewModel.getSelectedPageIndex()

    /**
     * Writes the view model first, then moves the pager without animation and the cursor. The
     * binding must exist, so call this only while the view is alive.
     */
    fun forceSetSelectedFragmentIndex(index: Int) {
        pageIndexViewModel.selectedPageIndex.value = index
        binding.viewPager.setCurrentItem(index, false)
        binding.slidingCursor.setFocusIndex(index)
    }

    /**
     * Returns whatever getFragmentAt yields for the new index, which may be null.
     */
    fun getForceSetSelectedFragmentIndex(index: Int): Fragment? {
        forceSetSelectedFragmentIndex(index)
        return getCurrentChildFragment()
    }

    open fun getFragmentAt(index: Int): Fragment? = childFragmentManager.getFragmentAtIndex(index)


    /**
     * 如果返回null,则不强制设置初始index
     */
    open fun getLandingPagedFragmentIndex(): Int? {
        return 0
    }

    /**
     * Built on first access. The chain is started only by the event and the selected index.
     */
    val pageRefreshablesLiveData: LiveData<List<Refreshable>> by lazy {
        createPageRefreshablesLiveData(this)
    }

    fun getPageRefreshable(): Refreshable = object : Refreshable {
        // Every read builds a new switchMap that merges the refresh states of whichever
        // refreshables the selected page currently exposes.
        override val refreshState: LiveData<DeprecatedLoadState?>
            get() = pageRefreshablesLiveData.switchMap { it.combineRefreshStates() }

        private fun List<Refreshable>.combineRefreshStates() =
            DeprecatedLoadState.combine(map { it.refreshState })

        // Refreshes only the list already held. When no value has been computed yet, nothing is
        // refreshed.
        override fun refresh(hint: DeprecatedLoadState.Hint?) {
            pageRefreshablesLiveData.value?.forEach {
                it.refresh(hint)
            }
        }
    }

    fun getSelectedFragment(): Fragment? = getSelectedPageIndex()?.let { getFragmentAt(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shouldResetInsets = true
        // Runs only when the container's height changes. Without customHeaderHeight, the toolbar
        // gets the height the header does not use, e.g. a 300 px container with a 200 px header
        // gives a 100 px toolbar.
        binding.allHeadersContainer.addOnLayoutChangeListener { _, _, top, _, bottom, _, oldTop, _, oldBottom ->
            val height = bottom - top
            val oldHeight = oldBottom - oldTop
            if (oldHeight != height) {
                binding.htabToolbar.updateLayoutParams {
                    this.height =
                        if (customHeaderHeight >= 0) customHeaderHeight
                        else height - binding.headerContainer.height
                }
            }
        }
        binding.viewPager.adapter = SmartFragmentPagerAdapter(getPagedFragmentItems(), this)
        binding.viewPager.offscreenPageLimit = getOffscreenPageLimit()
        binding.tabLayoutList.setUpWith(
            binding.viewPager,
            binding.slidingCursor,
            viewLifecycleOwner,
            onScrollToTopRequested = ::scrollSelectedFragmentToTop
        )
        binding.viewPager.getRecyclerView()?.run {
            overScrollMode = View.OVER_SCROLL_NEVER
            isNestedScrollingEnabled = false
        }
        // Ignores callbacks that arrive after this fragment's view is gone, because binding would
        // then be unusable.
        binding.appBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
            if (this.view == null) return@addOnOffsetChangedListener
            if (shouldResetInsets && verticalOffset != 0) {
                binding.root.requestApplyInsets()
                shouldResetInsets = false
            }
            if (pagedRefreshLayoutInitialEnabled == null) {
                pagedRefreshLayoutInitialEnabled = binding.pagedRefreshLayout.isEnabled
            } else {
                // The offset is 0 when the bar is fully expanded and negative while collapsing. So
                // pull-to-refresh works only at the top, e.g. offset -40 disables it.
                if (pagedRefreshLayoutInitialEnabled!!) {
                    binding.pagedRefreshLayout.isEnabled = verticalOffset >= 0
                }
            }
            onAppBarLayoutScrolled?.invoke()
        }
        // The landing index is applied only when nothing is stored, so an index already held in
        // the view model survives view recreation. A null landing index leaves the index unset.
        if (pageIndexViewModel.isPageIndexNotSet()) {

            val targetPosition = getLandingPagedFragmentIndex()
            if (targetPosition != null) {
                forceSetSelectedFragmentIndex(targetPosition)
            }

        }
        // Swipes and tab taps reach the view model through onPageIndexSelected.
        binding.viewPager.addOnPageSelectedListener { onPageIndexSelected(it) }
        binding.viewPagerInsetLayout.currentInset.combineLatest(
            pageIndexViewModel.selectedPageIndex
        ).observe(viewLifecycleOwner) { dispatchWindowInsetsToSelectedFragment(it) }

        // Runs after the view is started, so the refreshables lookup can find the adapter's child
        // fragments.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            Timber.d("janedoe viewpager send refresh Unit")
            event.value = Unit
        }
    }

    override fun scrollToTop(animated: Boolean) {
        if (view == null) return
        // showAppBar is true when the header is hidden or zero-height, and is passed to the
        // child's scroll-to-top.
        val showAppBar = binding.headerContainer.height == 0
                || binding.headerContainer.isGone
        val fragment = getSelectedFragment()
        if (fragment != null) {
            fragment.scrollContentToTop(showAppBar)
        }
        binding.appBarLayout.setExpanded(true, animated)
    }

    private fun onPageIndexSelected(position: Int) {
        Timber.d("janedoe viewpager $position")
        // Page callbacks are ignored until some index has been set, so an early callback cannot
        // override the landing index. postValue delivers the value asynchronously.
        if (!pageIndexViewModel.isPageIndexNotSet()) {
            pageIndexViewModel.selectedPageIndex.postValue(position)
        }
    }

    private fun scrollSelectedFragmentToTop() = scrollToTop(true)

    var onAppBarLayoutScrolled: (() -> Unit)? = null

    /**
     * Does nothing while no index is set, or when the index is already selected.
     */
    fun setSelectedFragmentIndex(index: Int) {
        val selectedPageIndex = getSelectedPageIndex()
        if (selectedPageIndex != null && selectedPageIndex != index) {
            forceSetSelectedFragmentIndex(index)
        }
    }

    /**
     * Hiding sets the shoulder's top margin to 0. Showing sets it to the tab_layout_neg_height
     * dimension, rounded to whole pixels. Both changes apply only when the shoulder has margin
     * layout params.
     */
    fun setTabLayoutHidden(hidden: Boolean) {
        if (hidden) {
            binding.tabLayout.visibility = View.GONE
            val lp = binding.shoulder.layoutParams
            if (lp is ViewGroup.MarginLayoutParams) {
                lp.topMargin = 0
            }
        } else {
            binding.tabLayout.visibility = View.VISIBLE
            val lp = binding.shoulder.layoutParams
            if (lp is ViewGroup.MarginLayoutParams) {
                lp.topMargin =
                    this.requireContext().resources.getDimension(R.dimen.tab_layout_neg_height)
                        .roundToInt()
            }
        }
    }

    /**
     * Blocks only user swipes; setCurrentItem calls still move pages.
     */
    fun updateViewPagerScrollable(enable: Boolean) {
        binding.viewPager.isUserInputEnabled = enable
        if (enable) {
            Timber.d("updateViewPagerScrollable 可以左右滑")
        } else {
            Timber.d("updateViewPagerScrollable 禁止左右滑")
        }
    }

    companion object {

        /**
         * Each emission of the start event or the selected index swaps in the refreshables of the
         * page at that index.
         */
        private fun createPageRefreshablesLiveData(viewPagerFragment: CommonViewPagerFragment): LiveData<List<Refreshable>> =
            viewPagerFragment.event.combineLatest(viewPagerFragment.pageIndexViewModel.selectedPageIndex)
                .switchMap { resolveRefreshablesLiveData(viewPagerFragment, it) }

        /**
         * A null view lifecycle owner means the child has no view, so a single no-op refreshable
         * stands in for its list.
         */
        private fun selectAllRefreshables(
            owner: RefreshablesOwner,
            lifecycleOwner: LifecycleOwner?
        ): List<Refreshable> =
            if (lifecycleOwner == null) { // lifecycleOwner == null ==> fragment has no view
                listOf(NoOpRefreshable())
            } else owner.allRefreshables

        /**
         * Falls back to a single no-op refreshable when there is no context, no index, or the
         * child is not a RefreshablesOwner. Otherwise it follows the child's view lifecycle owner,
         * so the list is recomputed each time the child's view is created or destroyed.
         */
        private fun resolveRefreshablesLiveData(
            viewPagerFragment: CommonViewPagerFragment,
            selection: Pair<*, Int?>
        ): LiveData<List<Refreshable>> {
            val position = selection.second
            val fragment: Fragment? = if (viewPagerFragment.context != null && position != null) {
                viewPagerFragment.getFragmentAt(position)
            } else {
                null
            }
            Timber.d("janedoe viewpager $fragment $position")
            return if (fragment !is RefreshablesOwner) {
                MutableLiveData<List<Refreshable>>(listOf(NoOpRefreshable())).asLiveData()
            } else {
                fragment.viewLifecycleOwnerLiveData.map {
                    selectAllRefreshables(fragment, it)
                }
            }
        }


        /**
         * Does nothing until an inset has arrived or while no page index is set.
         */
        private fun CommonViewPagerFragment.dispatchWindowInsetsToSelectedFragment(
            combinedInset: Pair<WindowInsets?, Int?>
        ) {
            val inset = combinedInset.first ?: return
            val pos = combinedInset.second
            if (pos != null) getFragmentAt(pos)?.view?.dispatchApplyWindowInsets(inset)
        }

    }

}
