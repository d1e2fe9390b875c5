/*
 * Hosts a horizontal pager of child page fragments built from pagedFragmentItems, with an image
 * tab bar bound to the same list. onViewCreated installs the adapter and tabs, applies the landing
 * page once, and then mirrors every page change into pageIndexViewModel.selectedPageIndex. That
 * index drives the rest of the class: it picks the child that receives window insets, the one that
 * scrollToTop scrolls, and the one whose refreshables pageRefreshablesLiveData and pageRefreshable
 * expose. The index lives in a view model, so it outlives a recreated view and the landing page is
 * not applied again.
 */
package com.zenlevo.mercury.ui.common

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.zenlevo.hermes.nav.ContentScrollable
import com.zenlevo.hermes.nav.NavBottomSheetDialogFragment
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.getFragmentAtIndex
import com.zenlevo.hermes.nav.scrollContentToTop
import com.zenlevo.hermes.utils.addOnPageSelectedListener
import com.zenlevo.hermes.utils.asLiveData
import com.zenlevo.hermes.utils.combineLatest
import com.zenlevo.hermes.utils.getRecyclerView
import com.zenlevo.hermes.utils.safeObserver
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState
import com.zenlevo.hermes.viewmodel.NoOpRefreshable
import com.zenlevo.hermes.viewmodel.Refreshable
import com.zenlevo.hermes.viewmodel.RefreshablesOwner
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.FragmentBottomImageViewPagerBinding
import kotlin.math.roundToInt
import timber.log.Timber

abstract class BottomImageViewPagerFragment() :
    NavFragment(R.layout.fragment_bottom_image_view_pager),
    ContentScrollable {

    val binding by viewBinding(FragmentBottomImageViewPagerBinding::bind)

    /**
     * The order of this list sets both the pager positions and the tab order, because the adapter
     * and updateTabImage map it in the same order.
     */
    abstract val pagedFragmentItems: List<MediaPagedFragmentItem>

    /**
     * Must be a valid position in pagedFragmentItems; it is used only while the view model holds
     * no page index yet.
     */
    open val landingPagedFragmentIndex: Int
        get() = 0

    /**
     * Scoped to this fragment, so the stored page index survives view destruction and recreation
     * while the fragment instance lives.
     */
    val pageIndexViewModel by viewModels<PageIndexViewModel>()

    private var shouldResetInsets = true

    var pagedRefreshLayoutInitialEnabled: Boolean? = null


    /**
     * Only user swipes are affected; setCurrentItem calls from code still change the page.
     */
    fun switchViewPagerSlideEnable(enabled: Boolean) {
        binding.viewPager.isUserInputEnabled = enabled
    }

    /**
     * 创造一个新切图PairList 然后动态绑定tablayout
     */
    fun updateTabImage() {
        try {
            // Each tab gets the media and size offset of the item at the same position as its
            // page, and the callback scrolls the selected page to the top with animation. Any
            // exception is logged and swallowed, so a failed tab setup leaves the pager itself
            // working.
            binding.tabLayout.setUpWith(
                binding.viewPager,
                pagedFragmentItems.map { it.media to it.sizeOffset },
                viewLifecycleOwner
            ) {
                scrollToTop(true)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    // Intentionally does nothing.
    private val layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
    }

    private fun adjustBottomBar() {
        // Find the closest enclosing bottom sheet, starting from this fragment.
        var parent: Fragment? = this
        while (parent != null && parent !is NavBottomSheetDialogFragment) {
            parent = parent.parentFragment
        }
        (parent as NavBottomSheetDialogFragment?)?.scrollOffSetViewModel?.layoutMarginBottom?.value?.let { topOffset ->
            binding.root.requestApplyInsets()
            val widthSpec = View.MeasureSpec.makeMeasureSpec(
                View.MeasureSpec.getSize(ViewGroup.LayoutParams.MATCH_PARENT),
                View.MeasureSpec.UNSPECIFIED
            )
            binding.root.measure(widthSpec, widthSpec)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(
                View.MeasureSpec.getSize(ViewGroup.LayoutParams.WRAP_CONTENT),
                View.MeasureSpec.UNSPECIFIED
            )
            binding.tabLayoutRoot.measure(widthSpec, heightSpec)
            val tabLayoutHeight = binding.tabLayoutRoot.measuredHeight

            binding.tabLayoutRoot.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(
                    0,
                    binding.root.height - topOffset.roundToInt() - tabLayoutHeight,
                    0,
                    0
                )
            }
            if (binding.root.height > 0) {
                binding.root.removeOnLayoutChangeListener(layoutChangeListener)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        shouldResetInsets = true
        binding.viewPager.adapter =
            SmartFragmentMediaPagerAdapter(pagedFragmentItems, this)
        // Keeps pages within five positions of the current one alive, so their fragments and views
        // stay available to getFragmentAt for inset dispatch and refresh lookups.
        binding.viewPager.offscreenPageLimit = 5
        updateTabImage()
        binding.viewPager.run {
            // Turns off the overscroll glow and nested scrolling on the pager's inner
            // RecyclerView, so horizontal paging is not passed as nested scroll to enclosing
            // containers.
            getRecyclerView()?.let { recyclerView ->
                recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
                recyclerView.isNestedScrollingEnabled = false
            }

        }

        // Select the landing page when no page index has been stored yet.
        if (pageIndexViewModel.isPageIndexNotSet()) {
            // The page listener is registered only below, so the landing index is written to the
            // view model by hand; the jump has no animation.
            landingPagedFragmentIndex.let {
                pageIndexViewModel.selectedPageIndex.value = it
                binding.viewPager.setCurrentItem(it, false)
            }
        }

        // From here on, every page change, by swipe or by tab, is written to the view model.
        binding.viewPager.addOnPageSelectedListener {
            pageIndexViewModel.selectedPageIndex.value = it
        }

        // Forward the current insets to the view of the selected page.
        combineLatest(
            binding.viewPagerInsetLayout.currentInset,
            pageIndexViewModel.selectedPageIndex
        ).distinctUntilChanged().safeObserver(viewLifecycleOwner) { (insets, index) ->
            if (insets == null) {
                // Nothing is dispatched until the inset layout has reported insets.
                return@safeObserver
            }
            if (index != null) {
                // Because distinct pairs are observed, a page change alone re-sends the current
                // insets, so the newly selected page's view receives them; a page whose fragment
                // or view does not exist yet is skipped.
                getFragmentAt(index)?.view?.dispatchApplyWindowInsets(insets)
            }
        }
    }

    private fun getFragmentAt(index: Int): Fragment? {
        // Returns null when no child fragment exists yet for that position.
        return childFragmentManager.getFragmentAtIndex(index)
    }

    /**
     * Null when no page index is stored or the selected fragment is missing.
     */
    private fun getSelectedFragment() = pageIndexViewModel.selectedPageIndex.value?.run {
        getFragmentAt(this)
    }


    /**
     * A [Refreshable] that combines the refresh states of the [Refreshable]s of the
     * currently selected page and refreshes all of them.
     */
    val pageRefreshable: Refreshable
        get() = object : Refreshable {
            // Each read builds a new LiveData. Whenever the selected page's list of refreshables
            // changes, it re-subscribes to the combined state of that list's members.
            override val refreshState
                get() = pageRefreshablesLiveData.switchMap { refreshables ->
                    @Suppress("UNCHECKED_CAST") DeprecatedLoadState.combine(refreshables.map { it.refreshState as LiveData<DeprecatedLoadState?> })
                }

            /**
             * Refresh every [Refreshable] of the current page.
             */
            override fun refresh(hint: DeprecatedLoadState.Hint?) {
                // With the placeholder list, this calls refresh on a no-op; nothing happens while
                // the list has no value.
                pageRefreshablesLiveData.value?.forEach { it.refresh(hint) }
            }
        }

    /**
     * [ContentScrollable] scroll to top.
     */
    override fun scrollToTop(animated: Boolean) {
        // Delegates to the selected child fragment; does nothing if no child is selected or found.
        getSelectedFragment()?.scrollContentToTop(animated)
    }

    /**
     * A [LiveData] of a [List] of [Refreshable]s of the currently selected page.
     *
     * It holds a single [NoOpRefreshable] when the selected page fragment is missing,
     * doesn't implement [RefreshablesOwner] or has no view.
     */
    val pageRefreshablesLiveData: LiveData<List<Refreshable>> by lazy {
        // Built once, on first access, and then reused. The fragment lookup runs each time the
        // index changes. For example, when index 2 belongs to a RefreshablesOwner, the result
        // follows that fragment's view lifecycle: it emits allRefreshables while the view exists
        // and the single no-op placeholder before the view is created or after it is destroyed.
        pageIndexViewModel.selectedPageIndex.switchMap { index ->
            val fragment = getFragmentAt(index)
            if (fragment == null) {
                MutableLiveData(listOf<Refreshable>(NoOpRefreshable())).asLiveData()
            } else {
                val owner = fragment as? RefreshablesOwner
                if (owner == null) {
                    MutableLiveData(listOf<Refreshable>(NoOpRefreshable())).asLiveData()
                } else {
                    fragment.viewLifecycleOwnerLiveData.map { lifecycleOwner ->
                        if (lifecycleOwner == null) {
                            listOf<Refreshable>(NoOpRefreshable())
                        } else {
                            owner.allRefreshables
                        }
                    }
                }
            }
        }
    }
}
