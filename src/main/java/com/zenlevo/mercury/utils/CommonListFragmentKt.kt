/*
 * Connects fragment list screens to view-model state and sets page backgrounds. The setup helpers
 * find the standard refresh, list, empty, error, loading and mantle views by id. They choose one
 * view to show from the load state, the mantle and the content flags, and tie pull-to-refresh to a
 * set of Refreshable objects. The paged-list helpers call setupContentStates, then
 * setUpRefreshLayout, then createListAdapter, which submits each PagedList to a ListAdapter and
 * keeps the first fully visible row in place. Every helper that calls requireView or
 * viewLifecycleOwner must run while the fragment's view exists. The last functions set the
 * background image or color and the dimmer overlay from a color, editing media, a Chat or a
 * Circle.
 */
@file:JvmName("CommonListFragmentKt")

package com.zenlevo.mercury.utils

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import shape.ShapeBuilder
import timber.log.Timber
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.isChildOfViewPagerFragment
import com.zenlevo.hermes.utils.combineLatest
import com.zenlevo.hermes.utils.debounce
import com.zenlevo.hermes.utils.filter
import com.zenlevo.hermes.utils.getIntColor
import com.zenlevo.hermes.utils.makeGoneIf
import com.zenlevo.hermes.utils.makeOneVisible
import com.zenlevo.hermes.utils.once
import com.zenlevo.hermes.utils.safeObserver
import com.zenlevo.hermes.utils.timeout
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.hermes.viewmodel.ManualListAdapter
import com.zenlevo.hermes.viewmodel.Refreshable
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.FragmentCommonListBinding
import com.zenlevo.mercury.db.EditingMedia
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.Circle
import com.zenlevo.mercury.model.IListPayload
import com.zenlevo.mercury.model.ListPayload
import com.zenlevo.mercury.repository.ObjectViewModel
import com.zenlevo.mercury.repository.ValueViewModel
import com.zenlevo.mercury.ui.chat.view.BubbleTheme
import com.zenlevo.mercury.ui.common.PageInterface
import com.zenlevo.mercury.ui.common.clockTick
import com.zenlevo.mercury.ui.common.getHumanReadableMessage
import com.zenlevo.mercury.ui.common.unavailableWaterMask
import com.zenlevo.mercury.ui.common.updateBackground
import com.zenlevo.mercury.ui.common.updateBackgroundColor
import com.zenlevo.mercury.ui.common.view.binding_loadEditingMedia
import com.zenlevo.mercury.ui.common.view.binding_setBackgroundColor
import com.zenlevo.mercury.utils.viewmodel.list.ListAdapter
import com.zenlevo.mercury.utils.viewmodel.list.ListContent
import com.zenlevo.mercury.utils.viewmodel.list.ListViewModel
import com.zenlevo.mercury.utils.viewmodel.list.Mantle
import com.zenlevo.mercurymodel.ModelObject
import java.lang.ref.WeakReference

/**
 * The content flag is true when the current paged list holds at least one ListItemHolderT. The
 * type parameter is reified so that filterIsInstance can check the type at runtime. The refresh
 * layout is also passed as the content view, so it is the view shown when the list has items.
 * headItemHolders and tailItemHolders are not read here.
 */
inline fun <reified ListItemHolderT : ListItemHolder, ListItemT, ListPayloadT : IListPayload<out ListItemT>> NavFragment.setupPagedList(
    viewModel: ListViewModel<ListItemHolderT, ListItemT, ListPayloadT>,
    headItemHolders: List<ListItemHolder> = emptyList(),
    tailItemHolders: List<ListItemHolder> = emptyList(),
    liveMantle: LiveData<Mantle> = MutableLiveData(),
    enableRefresh: Boolean
): ListAdapter<ListItemHolderT> {
    // findViewById gives a platform type, and the !! below throws right away if the layout has no
    // R.id.refresh_layout.
    val refreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
    val listView = requireView().findViewById<RecyclerView>(R.id.list_view)
    setupContentStates(
        refreshLayout!!,
        viewModel.pagedList.map { pageList -> pageList.filterIsInstance<ListItemHolderT>().isNotEmpty() },
        viewModel,
        liveMantle
    )
    // Unlike setupPagedListUnattached, this passes enableRefresh through. setupPagedListUnattached
    // uses the default false.
    setUpRefreshLayout(refreshLayout, listOf(viewModel), enableRefresh)
    // The adapter is attached to the list view before it is returned, so the caller does not need
    // to set it again.
    return createListAdapter(listView, viewModel).also { listView.adapter = it }
}

/**
 * Does the same setup as setupPagedList but leaves listView.adapter unset, so the caller must
 * attach the returned adapter. Pull-to-refresh keeps the default enable of false.
 */
inline fun <reified ListItemHolderT : ListItemHolder, ListItemT, ListPayloadT : IListPayload<out ListItemT>> NavFragment.setupPagedListUnattached(
    viewModel: ListViewModel<ListItemHolderT, ListItemT, ListPayloadT>,
    headItemHolders: List<ListItemHolder> = emptyList(),
    tailItemHolders: List<ListItemHolder> = emptyList(),
    liveMantle: LiveData<Mantle> = MutableLiveData()
): ListAdapter<ListItemHolderT> {
    val refreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
    val listView = requireView().findViewById<RecyclerView>(R.id.list_view)
    setupContentStates(
        refreshLayout!!,
        viewModel.pagedList.map { pageList -> pageList.filterIsInstance<ListItemHolderT>().isNotEmpty() },
        viewModel,
        liveMantle
    )
    // With enable false, the layout is enabled only when the fragment is not a child of a view
    // pager fragment.
    setUpRefreshLayout(refreshLayout, listOf(viewModel))
    // listView is passed only so that the submit callback can restore the scroll position. The
    // adapter is not assigned to it.
    return createListAdapter(listView, viewModel)
}

/**
 * The branches are checked in this order: mantle, hideContent, hasContents true, load state,
 * hasContents false, then none. For example, an ERROR state with hasContents true shows the
 * content view, because existing items outrank the error. The error button calls retry and the
 * empty button calls refresh.
 */
fun Fragment.setupContentStates(
    contentView: View,
    hasContentsData: LiveData<Boolean>,
    retry: () -> Unit,
    refresh: () -> Unit,
    refreshState: LiveData<DeprecatedLoadState>,
    liveMantle: LiveData<Mantle> = MutableLiveData(),
    hideContent: LiveData<Boolean> = MutableLiveData(false)
) {
    val emptyView = requireView().findViewById<View>(R.id.empty_view)
    val errorView = requireView().findViewById<View>(R.id.error_view)
    val loadingView = requireView().findViewById<View>(R.id.loading_view)
    val mantleView = requireView().findViewById<View>(R.id.mantle_view)
    val errorTitle = requireView().findViewById<TextView>(R.id.error_title)
    val mantleTitle = requireView().findViewById<TextView>(R.id.mantle_title)
    val mantleActionView = requireView().findViewById<Button>(R.id.mantle_action_button)
    val errorActionView = requireView().findViewById<Button>(R.id.error_action_button)
    val emptyActionView = requireView().findViewById<Button>(R.id.empty_action_button)
    // These listeners are set once and call the lambdas captured at setup time.
    errorActionView.setOnClickListener { retry() }
    emptyActionView.setOnClickListener { refresh() }

    // Shows exactly one of content, empty, error, loading or mantle view
    val updateViews = { state: DeprecatedLoadState?, mantle: Mantle?, hasContents: Boolean?, hide: Boolean? ->
        val views = listOf(contentView, emptyView, errorView, loadingView, mantleView)
        if (mantle != null) {
            views.makeOneVisible(mantleView)
            mantleTitle.text = mantle.title
            // The listener is set again on each update so that it runs the current mantle's
            // action. A null action makes the click do nothing.
            mantleActionView.setOnClickListener { mantle.action?.invoke() }
            mantleActionView.text = mantle.buttonTitle
            // The action button is gone when the mantle has a null or blank button title.
            mantleActionView.makeGoneIf(mantle.buttonTitle.isNullOrBlank())
        } else if (hide == true) {
            // hideContent set to true shows the empty view even if items exist.
            views.makeOneVisible(emptyView)
        } else if (hasContents == true) {
            views.makeOneVisible(contentView)
        } else if (state != null) {
            when (state) {
                is DeprecatedLoadState.LOADED -> {
                    if (state.hasContents) {
                        views.makeOneVisible(contentView)
                    } else {
                        views.makeOneVisible(emptyView)
                    }
                }
                is DeprecatedLoadState.ERROR -> {
                    views.makeOneVisible(errorView)
                    // The error title is the throwable turned into readable text with the
                    // fragment's context.
                    errorTitle.text = state.throwable.getHumanReadableMessage(requireContext())
                }
                is DeprecatedLoadState.LOADING -> {
                    views.makeOneVisible(loadingView)
                }
            }
        } else if (hasContents == false) {
            // There is no load state yet, but the list is known to be empty.
            views.makeOneVisible(emptyView)
        } else {
            // All inputs are still unknown, so makeOneVisible gets no target view.
            views.makeOneVisible(null)
        }
    }

    // Applies the current values right away, so the screen does not wait for the first combined
    // emission. Any of the values may be null.
    updateViews(refreshState.value, liveMantle.value, hasContentsData.value, hideContent.value)
    // The four sources are combined and passed through debounce(100L) before updateViews runs. The
    // observer is bound to viewLifecycleOwner, so it stops when the view is destroyed. The fourth
    // field is named forth.
    combineLatest(refreshState, liveMantle, hasContentsData, hideContent).debounce(100L).safeObserver(viewLifecycleOwner) {
        updateViews(it.first, it.second, it.third, it.forth)
    }
}

/**
 * Works like setupContentStates without hideContent and without the debounce, so each change
 * applies at once. It has one extra rule: when contents exist and the state is LOADING with hint
 * cause CACHE_EXPIRED_REFRESH, the loading view replaces the content.
 */
fun Fragment.setupContentStatesWithMantle(
    contentView: View,
    hasContentsData: LiveData<Boolean>,
    retry: () -> Unit,
    refresh: () -> Unit,
    refreshState: LiveData<DeprecatedLoadState>,
    liveMantle: LiveData<Mantle> = MutableLiveData()
) {
    val emptyView = requireView().findViewById<View>(R.id.empty_view)
    val errorView = requireView().findViewById<View>(R.id.error_view)
    val loadingView = requireView().findViewById<View>(R.id.loading_view)
    val mantleView = requireView().findViewById<View>(R.id.mantle_view)
    val errorTitle = requireView().findViewById<TextView>(R.id.error_title)
    val mantleTitle = requireView().findViewById<TextView>(R.id.mantle_title)
    val mantleActionView = requireView().findViewById<Button>(R.id.mantle_action_button)
    val errorActionView = requireView().findViewById<Button>(R.id.error_action_button)
    val emptyActionView = requireView().findViewById<Button>(R.id.empty_action_button)
    errorActionView.setOnClickListener { retry() }
    emptyActionView.setOnClickListener { refresh() }

    // Shows exactly one of content, empty, error, loading or mantle view
    val updateViews = { state: DeprecatedLoadState?, mantle: Mantle?, hasContents: Boolean? ->
        val views = listOf(contentView, emptyView, errorView, loadingView, mantleView)
        if (mantle != null) {
            views.makeOneVisible(mantleView)
            mantleTitle.text = mantle.title
            mantleActionView.setOnClickListener { mantle.action?.invoke() }
            mantleActionView.text = mantle.buttonTitle
            mantleActionView.makeGoneIf(mantle.buttonTitle.isNullOrBlank())
        } else if (hasContents == true) {
            // Any other LOADING cause, or a null hint, keeps the existing content visible while it
            // reloads.
            if (state is DeprecatedLoadState.LOADING) {
                if (state.hint?.cause == DeprecatedLoadState.Hint.Cause.CACHE_EXPIRED_REFRESH) {
                    views.makeOneVisible(loadingView)
                } else {
                    views.makeOneVisible(contentView)
                }
            } else {
                views.makeOneVisible(contentView)
            }
        } else if (state != null) {
            when (state) {
                is DeprecatedLoadState.LOADED -> {
                    if (state.hasContents) {
                        views.makeOneVisible(contentView)
                    } else {
                        views.makeOneVisible(emptyView)
                    }
                }
                is DeprecatedLoadState.ERROR -> {
                    views.makeOneVisible(errorView)
                    errorTitle.text = state.throwable.getHumanReadableMessage(requireContext())
                }
                is DeprecatedLoadState.LOADING -> {
                    views.makeOneVisible(loadingView)
                }
            }
        } else if (hasContents == false) {
            views.makeOneVisible(emptyView)
        } else {
            views.makeOneVisible(null)
        }
    }

    // The three values may be null before the sources first emit.
    updateViews(refreshState.value, liveMantle.value, hasContentsData.value)
    combineLatest(refreshState, liveMantle, hasContentsData).safeObserver(viewLifecycleOwner) {
        updateViews(it.first, it.second, it.third)
    }
}

/**
 * Binds the retry and refresh buttons and the load state to the view model's own members.
 * hideContent keeps its default of false.
 */
fun <ListItemHolderT : ListItemHolder, ListItemT, ListPayloadT : IListPayload<out ListItemT>> Fragment.setupContentStates(
    contentView: View,
    hasContentsData: LiveData<Boolean>,
    viewModel: ListViewModel<ListItemHolderT, ListItemT, ListPayloadT>,
    liveMantle: LiveData<Mantle> = MutableLiveData()
) {
    setupContentStates(
        contentView,
        hasContentsData,
        viewModel::retry,
        viewModel::refresh,
        viewModel.refreshState,
        liveMantle
    )
}

/**
 * Works out hasContents from the paged list, the same way setupPagedList does, then defers to the
 * overload above.
 */
inline fun <reified ListItemHolderT : ListItemHolder, ListItemT, ListPayloadT : IListPayload<out ListItemT>> Fragment.setupContentStates(
    contentView: View,
    viewModel: ListViewModel<ListItemHolderT, ListItemT, ListPayloadT>,
    liveMantle: LiveData<Mantle> = MutableLiveData()
) {
    setupContentStates(
        contentView,
        viewModel.pagedList.map { pageList -> pageList.filterIsInstance<ListItemHolderT>().isNotEmpty() },
        viewModel,
        liveMantle
    )
}

/**
 * hasContents is fixed at false, so the view is chosen only by refreshState. For example, LOADED
 * with hasContents true shows the layout, and LOADED with false shows the empty view. Both buttons
 * call refresh.
 */
fun <T : Any> NavFragment.setupValueViewModel(refreshLayout: SwipeRefreshLayout, valueViewModel: ValueViewModel<T>) {
    setUpRefreshLayout(refreshLayout, listOf(valueViewModel))
    setupContentStates(
        refreshLayout,
        MutableLiveData(false),
        { valueViewModel.refresh() },
        { valueViewModel.refresh() },
        valueViewModel.refreshState
    )
}

/**
 * hasContents is true only when the result has a non-empty list. A null result, a null list or an
 * empty list gives false.
 */
fun <T> NavFragment.setupListValueViewModel(
    refreshLayout: SwipeRefreshLayout,
    valueViewModel: ValueViewModel<ListPayload<T>>
) {
    setUpRefreshLayout(refreshLayout, listOf(valueViewModel))
    setupContentStates(
        refreshLayout,
        valueViewModel.result.map { !it?.list.isNullOrEmpty() },
        { valueViewModel.refresh() },
        { valueViewModel.refresh() },
        valueViewModel.refreshState
    )
}

/**
 * hasContents is fixed at true and no mantle is passed, so the layout is shown unless the state is
 * LOADING with cause CACHE_EXPIRED_REFRESH. The error and empty branches are never reached here.
 */
fun <T : ModelObject> NavFragment.setupObjectViewModel(
    refreshLayout: SwipeRefreshLayout,
    objectViewModel: ObjectViewModel<T>
) {
    setUpRefreshLayout(refreshLayout, listOf(objectViewModel))
    setupContentStatesWithMantle(
        refreshLayout,
        MutableLiveData(true),
        { objectViewModel.refresh() },
        { objectViewModel.refresh() },
        objectViewModel.refreshState
    )
}

/**
 * Each emitted list replaces the adapter's item holders. The observer holds the adapter only
 * through a weak reference, so after the adapter is collected the updates are skipped, but
 * onUpdated still runs.
 */
fun <ListItemHolderT : ListItemHolder> createListAdapter(
    lifecycleOwner: LifecycleOwner,
    list: LiveData<List<ListItemHolderT>>,
    onUpdated: (() -> Unit)? = null
): ManualListAdapter {
    val adapter = ManualListAdapter(lifecycleOwner)
    val adapterReference = WeakReference(adapter)
    list.safeObserver(lifecycleOwner) {
        adapterReference.get()?.updateItemHolders(it)
        onUpdated?.invoke()
    }
    return adapter
}

/**
 * Uses the view lifecycle, so the observer ends with the fragment's view. No onUpdated callback is
 * passed.
 */
fun <ListItemHolderT : ListItemHolder> Fragment.createListAdapter(
    list: LiveData<List<ListItemHolderT>>
): ManualListAdapter = createListAdapter(viewLifecycleOwner, list)

/**
 * Ties a SwipeRefreshLayout to the combined state of telemetryViewModel plus the given
 * refreshables. A swipe refreshes all of them. The spinner stops once the combined state is no
 * longer LOADING. When the back stack is non-empty, the enter transition is held back until
 * loading ends or times out.
 */
fun NavFragment.setUpRefreshLayout(
    refreshLayout: SwipeRefreshLayout,
    customRefreshables: List<Refreshable>,
    enable: Boolean = false
) {
    // For example, a child of a view pager fragment with enable false gets a disabled layout. Any
    // other fragment is always enabled.
    refreshLayout.isEnabled = !isChildOfViewPagerFragment() || enable
    // telemetryViewModel always comes first, so every swipe also refreshes it.
    val refreshables = listOf(telemetryViewModel) + customRefreshables
    // Detach the state observed by an earlier setup of the same layout
    (refreshLayout.getTag(R.id.stored_refresh_state) as? LiveData<*>)?.removeObservers(viewLifecycleOwner)
    // The combined state is stored as a tag on the layout below so that the next setup of the same
    // layout can detach it.
    val refreshState = DeprecatedLoadState.combine(refreshables.map { it.refreshState })
    refreshState.safeObserver(viewLifecycleOwner) {
        // Any non-LOADING value, whether LOADED or ERROR, clears the spinner.
        if (it !is DeprecatedLoadState.LOADING) {
            refreshLayout.isRefreshing = false
            Timber.d("refreshTracing ChatList refresh all task end")
        }
    }
    refreshLayout.setTag(R.id.stored_refresh_state, refreshState)
    refreshLayout.setOnRefreshListener {
        // A swipe while any refreshable is still LOADING only shows the spinner. No new refresh
        // starts, so requests do not stack up.
        if (refreshState.value !is DeprecatedLoadState.LOADING) {
            refreshLayout.clockTick()
            for (refreshable in refreshables) {
                // Every refreshable gets pullToRefreshHint, which lets view models tell a user
                // swipe apart from other reloads.
                refreshable.refresh(DeprecatedLoadState.pullToRefreshHint)
            }
        }
    }
    // The transition is postponed only when the parent fragment manager has back stack entries.
    if (parentFragmentManager.backStackEntryCount > 0) {
        val simpleName = javaClass.simpleName
        Timber.d("$simpleName postponeEnterTransition")
        // observeForever is not bound to any lifecycle. The weak reference keeps the observer from
        // holding the fragment, and the CREATED check skips a fragment that has already been
        // destroyed.
        val fragmentReference = WeakReference(this)
        postponeEnterTransition()
        // Resume the transition once loading has finished, or after the timeout
        refreshState.filter { it !is DeprecatedLoadState.LOADING }.once().timeout(200L).observeForever {
            val fragment = fragmentReference.get()
            if (fragment != null && fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                Timber.d("$simpleName startPostponedEnterTransition")
                fragment.startPostponedEnterTransition()
            }
        }
    }
}

/**
 * Forwards the ListViewModel's paged list, states and retry to the main overload. maxListingCount
 * defaults to -1 and childrenBuilder defaults to no children.
 */
fun <ListItemHolderT : ListItemHolder, ListItemT, ListPayloadT : IListPayload<out ListItemT>> NavFragment.createListAdapter(
    view: RecyclerView?,
    viewModel: ListViewModel<ListItemHolderT, ListItemT, ListPayloadT>,
    maxListingCount: Int = -1,
    childrenBuilder: (ListItemHolder) -> List<ListItemHolder> = { emptyList() }
): ListAdapter<ListItemHolderT> = createListAdapter(
    view,
    viewModel.pagedList,
    viewModel.refreshState,
    viewModel.loadMoreState,
    { viewModel.retry() },
    maxListingCount,
    childrenBuilder
)

/**
 * Same forwarding as above, for a ListContent.
 */
fun <ListItemHolderT : ListItemHolder, ListItemT, ListPayloadT : IListPayload<out ListItemT>> NavFragment.createListAdapter(
    view: RecyclerView?,
    content: ListContent<ListItemHolderT, ListItemT, ListPayloadT>,
    maxListingCount: Int = -1,
    childrenBuilder: (ListItemHolder) -> List<ListItemHolder> = { emptyList() }
): ListAdapter<ListItemHolderT> = createListAdapter(
    view,
    content.pagedList,
    content.refreshState,
    content.loadMoreState,
    { content.retry() },
    maxListingCount,
    childrenBuilder
)

/**
 * Each new PagedList is submitted inside ensureEnterTransitionFinishedDeprecated. After the diff
 * is applied, the RecyclerView scrolls back to the first fully visible row, so inserts above it do
 * not push it away.
 */
fun <ListItemHolderT : ListItemHolder> NavFragment.createListAdapter(
    view: RecyclerView?,
    pagedList: LiveData<PagedList<ListItemHolderT>>,
    refreshState: LiveData<DeprecatedLoadState>,
    loadMoreState: LiveData<DeprecatedLoadState>,
    retry: () -> Unit,
    maxListingCount: Int = -1,
    childrenBuilder: (ListItemHolder) -> List<ListItemHolder> = { emptyList() }
): ListAdapter<ListItemHolderT> {
    val adapter = ListAdapter<ListItemHolderT>(viewLifecycleOwner, refreshState, loadMoreState, retry, maxListingCount, childrenBuilder)
    // A weak reference keeps the observer from holding the RecyclerView. A null view skips the
    // scroll restore.
    val viewReference = view?.let { WeakReference(it) }
    pagedList.safeObserver(viewLifecycleOwner) { pageList ->
        ensureEnterTransitionFinishedDeprecated {
            // The cast widens the type argument. Generics are erased at runtime, so no element is
            // checked.
            adapter.submitList(pageList as PagedList<ListItemHolder>?) {
                // Keep the first fully visible item in place after the list is updated
                val recyclerView = viewReference?.get() ?: return@submitList
                // This is a safe cast, so other layout managers just skip the restore.
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                if (layoutManager != null) {
                    val position = layoutManager.findFirstCompletelyVisibleItemPosition()
                    // -1 is RecyclerView.NO_POSITION, which is returned when no row is fully
                    // visible, for example in an empty list.
                    if (position != -1) {
                        recyclerView.scrollToPosition(position)
                    }
                }
            }
        }
    }
    return adapter
}

/**
 * Works like the fragment overload but takes an explicit LifecycleOwner and submits right away,
 * without waiting for an enter transition.
 */
fun <ListItemHolderT : ListItemHolder, ListItemT, ListPayloadT : IListPayload<out ListItemT>> createListAdapter(
    lifecycleOwner: LifecycleOwner,
    view: RecyclerView?,
    listContent: ListContent<ListItemHolderT, ListItemT, ListPayloadT>,
    maxListingCount: Int = -1,
    childrenBuilder: (ListItemHolder) -> List<ListItemHolder> = { emptyList() }
): ListAdapter<ListItemHolderT> {
    val adapter = ListAdapter<ListItemHolderT>(
        lifecycleOwner,
        listContent.refreshState,
        listContent.loadMoreState,
        { listContent.retry() },
        maxListingCount,
        childrenBuilder
    )
    val viewReference = view?.let { WeakReference(it) }
    listContent.pagedList.safeObserver(lifecycleOwner) { pageList ->
        adapter.submitList(pageList as PagedList<ListItemHolder>?) {
            // Keep the first fully visible item in place after the list is updated
            val recyclerView = viewReference?.get() ?: return@submitList
            // This is a hard cast, so a non-null view must use a LinearLayoutManager or a
            // ClassCastException is thrown.
            val position = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
            if (position != -1) {
                recyclerView.scrollToPosition(position)
            }
        }
    }
    return adapter
}

/**
 * The ListContent itself can change or be null. switchMap moves the adapter to the current
 * content's streams. A null content maps to an empty MutableLiveData that holds no value.
 */
fun <ListItemHolderT : ListItemHolder, ListItemT, ListPayloadT : IListPayload<out ListItemT>> createListAdapter(
    lifecycleOwner: LifecycleOwner,
    view: RecyclerView?,
    listContent: LiveData<ListContent<ListItemHolderT, ListItemT, ListPayloadT>?>,
    maxListingCount: Int = -1,
    childrenBuilder: (ListItemHolder) -> List<ListItemHolder> = { emptyList() }
): ListAdapter<ListItemHolderT> {
    val adapter = ListAdapter<ListItemHolderT>(
        lifecycleOwner,
        listContent.switchMap { it?.refreshState ?: MutableLiveData() },
        listContent.switchMap { it?.loadMoreState ?: MutableLiveData() },
        { listContent.value?.retry() },
        maxListingCount,
        childrenBuilder
    )
    val viewReference = view?.let { WeakReference(it) }
    // When the content changes, the observer receives the new content's paged list and stops
    // receiving the old one.
    listContent.switchMap { it?.pagedList ?: MutableLiveData() }.safeObserver(lifecycleOwner) { pageList ->
        adapter.submitList(pageList as PagedList<ListItemHolder>?) {
            // Keep the first fully visible item in place after the list is updated
            val recyclerView = viewReference?.get() ?: return@submitList
            // Like the overload above, this requires a LinearLayoutManager when a view is given.
            val position = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
            if (position != -1) {
                recyclerView.scrollToPosition(position)
            }
        }
    }
    return adapter
}

/**
 * A null color leaves the page background as it is. The dimmer is made gone only for a non-null,
 * non-zero color. For example, 0 sets the background to 0 but does not hide the dimmer.
 */
fun FragmentCommonListBinding.updateBackgroundColor(color: Int?) {
    if (color != null) {
        pageBackground.setBackgroundColor(color)
    }
    backgroundDimmer.makeGoneIf(color != null && color != 0)
}

/**
 * The R.id.image_view_url tag holds the last applied color string, so the image is cleared and the
 * color set again only when the string changes. A null color never matches, because a missing tag
 * reads as "", so it is applied again on every call.
 */
fun View.updateBackgroundColor(color: String?) {
    val pageBackground = findViewById<ImageView>(R.id.page_background) ?: return
    val currentColor = getTag(R.id.image_view_url) as? String
    if (!TextUtils.equals(currentColor ?: "", color)) {
        setTag(R.id.image_view_url, color)
        pageBackground.setImageDrawable(null)
        pageBackground.binding_setBackgroundColor(color)
    }
    // The dimmer is gone when color is null. If the view has no dimmer, this step is skipped.
    val backgroundDimmer = findViewById<View>(R.id.background_dimmer) ?: return
    backgroundDimmer.makeGoneIf(color == null)
}

/**
 * The dimmer is gone when media is null.
 */
fun FragmentCommonListBinding.updateEditingBackground(media: EditingMedia?) {
    pageBackground.binding_loadEditingMedia(media)
    backgroundDimmer.makeGoneIf(media == null)
}

fun View.updateEditingBackground(media: EditingMedia?) {
    // Takes the first of page_background and background_image that is an ImageView. Missing ids or
    // other view types are skipped.
    val imageView = arrayOf(findViewById<View>(R.id.page_background), findViewById<View>(R.id.background_image))
        .asSequence()
        .filterIsInstance<ImageView>()
        .firstOrNull()
    if (imageView != null) {
        imageView.binding_loadEditingMedia(media)
        // The background drawable is cleared so that no earlier color shows behind the loaded
        // media.
        imageView.background = null
    }
    // As in the binding overload, the dimmer is gone when media is null.
    val backgroundDimmer = findViewById<View>(R.id.background_dimmer) ?: return
    backgroundDimmer.makeGoneIf(media == null)
}

/**
 * Checks in this order: a backgroundColor whose getIntColor is non-zero, then the content-disabled
 * watermark, then the background. If none applies, nothing changes. For example, a color that
 * gives 0 falls through to the later checks.
 */
fun PageInterface.updateChatBackground(chat: Chat) {
    val background = chat.background
    if (chat.backgroundColor != null && getIntColor(chat.backgroundColor) != 0) {
        updateBackgroundColor(chat.backgroundColor)
    } else if (chat.isContentDisabled) {
        unavailableWaterMask(backgroundDimmer.context)
    } else if (background != null) {
        updateBackground(background)
    }
}

/**
 * The watermark is shown only when the sender is neither admin nor co-admin, the circle's content
 * is disabled and no background color is set. In that case the method returns early.
 */
fun PageInterface.updateCircleBackground(circle: Circle, senderId: Long) {
    val circleBackground = circle.circleBackground
    val backgroundImage = circleBackground?.backgroundImage
    if (!circle.isAdminOrCoAdmin(senderId) && circle.isContentDisabled &&
        circleBackground?.backgroundColor.isNullOrEmpty()
    ) {
        unavailableWaterMask(backgroundDimmer.context)
        return
    }
    // A null circleBackground leaves the page and the dimmer unchanged.
    if (circleBackground != null) {
        // An image is used only when it has at least one resource. Otherwise the circle's color is
        // applied.
        if (backgroundImage != null && !backgroundImage.resourceList.isNullOrEmpty()) {
            updateBackground(backgroundImage)
        } else {
            updateBackgroundColor(circleBackground.backgroundColor)
        }
        val themeColor = circle.themeColor
        val dimmerBuilder = ShapeBuilder()
        val dimmerProperties = dimmerBuilder.attributes
        dimmerProperties.shape = 0
        dimmerProperties.solidColor = -1946157056
        val dimmerDrawable = dimmerBuilder.build()
        // The gradient runs from the theme color passed through alphaColor with 0.44f to the same
        // color with 0.0f.
        val alphaColor = BubbleTheme.alphaColor(BubbleTheme.safeParseColor(themeColor), 0.44f)
        val transparentColor = BubbleTheme.alphaColor(BubbleTheme.safeParseColor(themeColor), 0.0f)
        val gradientBuilder = ShapeBuilder()
        val gradientProperties = gradientBuilder.attributes
        gradientProperties.shape = 0
        gradientProperties.gradientStartColor = alphaColor
        gradientProperties.gradientEndColor = transparentColor
        gradientProperties.useGradient = true
        val gradientDrawable = gradientBuilder.build()
        // LayerDrawable draws its layers in array order, so the solid dimmer shape sits under the
        // theme gradient.
        backgroundDimmer.background = LayerDrawable(arrayOf<Drawable>(dimmerDrawable, gradientDrawable))
    }
}
