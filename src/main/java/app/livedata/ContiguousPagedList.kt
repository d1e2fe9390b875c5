/*
 * Keeps a contiguous run of loaded pages in PageStorage and turns item reads into prepend and
 * append load requests. The constructor fills storage from the initial page. onIndexAccessed then
 * raises the pending request counts, asks pagingState to load on an idle side that has not reached
 * its end, and widens the accessed index range that loadAroundIfNeeded checks. pagingState shares
 * this object's scope, config, dispatchers and data source, uses this object as its data handler
 * and uses storage as its key provider.
 */
package app.livedata

import androidx.recyclerview.widget.wd1zD70mcFJmRJaplR
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

open class ContiguousPagedList(
    config: wd1zD70mcFJmRJaplR,
    initialPage: InitialLoad,
    override val dataSource: ChatThreadEntryFactory,
    val initialKey: Any?,
    mainDispatcher: CoroutineDispatcher,
    backgroundDispatcher: CoroutineDispatcher,
    coroutineScope: CoroutineScope,
) : PagedListBase(
    dataSource, coroutineScope, mainDispatcher, PageStorage(), config
), PagedDataHandler, PagedListSource {

    companion object {
        const val DEFAULT_OFFSET = 0
    }

    var mayAppend: Boolean = false
    var mayPrepend: Boolean = false
    /**
     * Only raised by onIndexAccessed, via maxOf, so a later, smaller need never lowers an earlier
     * one.
     */
    var prependRequested: Int = 0
    var flag: Boolean = false
    var appendRequested: Int = 0
    /**
     * Extreme start values let the first accessed index set both bounds.
     */
    var minIndex = Int.MAX_VALUE
    var maxIndex = Int.MIN_VALUE
    /**
     * True unless the config value is exactly Int.MAX_VALUE.
     */
    val hasMaxSize = config.fxygdqvoYsBXp8ou != Int.MAX_VALUE

    val pagingState: PagingState = PagingState().also {
        it.originCoroutineScope = coroutineScope
        it.config = config
        it.dataSource = dataSource
        it.mainDispatcher = mainDispatcher
        it.backgroundDispatcher = backgroundDispatcher
        it.pagedDataHandler = this
        it.keyProvider = storage
        it.detached = AtomicBoolean(false)
        it.loadStateHolder = FetcherStateHolder(it, 1)
    }

    init {
        // Int.MIN_VALUE marks a count that is not known
        val itemsBefore = initialPage.itemsBefore
        // In the first case, unknown counts become 0, and the last flag is true only when both
        // counts are known. Otherwise itemsBefore moves to the fourth argument, and both counts
        // and the flag are zero or false.
        when {
            config.bGwf7OcfsXl -> {
                val itemsAfter = initialPage.itemsAfter
                storage.initialize(
                    if (itemsBefore != Int.MIN_VALUE) itemsBefore else 0,
                    initialPage,
                    if (itemsAfter != Int.MIN_VALUE) itemsAfter else 0,
                    0,
                    this,
                    itemsBefore != Int.MIN_VALUE && itemsAfter != Int.MIN_VALUE
                )
            }

            else -> {
                storage.initialize(
                    0,
                    initialPage,
                    0,
                    if (itemsBefore != Int.MIN_VALUE) itemsBefore else 0,
                    this,
                    false
                )
            }
        }
    }

    override fun onIndexAccessed(index: Int) {
        val prefetchDistance = config.jegNbgqIjU9vyF8iZ6ebwOvHv
        val placeholdersStart = storage.placeholdersStart
        // Items still needed past the loaded end to keep prefetchDistance beyond index. With a
        // prefetch of 10, 20 leading placeholders, 30 loaded items and index 45: 10+45+1-50 = 6.
        val desiredSize = prefetchDistance + index + 1 - (placeholdersStart + storage.loadedCount)
        // In the same example, 10-(45-20) = -15, so a prior 0 stays 0 and no prepend is requested.
        prependRequested = maxOf(prefetchDistance - (index - placeholdersStart), prependRequested)
        if (prependRequested > 0) {
            val prependState = pagingState.loadStateHolder.prependState
            // Any state other than an idle one that has not reached its end skips dispatching, so
            // an active load is not started twice.
            if (prependState is IdleLoadState && !prependState.endReached) {
                pagingState.dispatchLoadPrepend()
            }
        }
        // Writes the larger of desiredSize and the previous count back before testing it for a
        // positive value.
        if (maxOf(desiredSize, appendRequested).also { appendRequested = it } > 0) {
            val appendState = pagingState.loadStateHolder.appendState
            if (appendState is IdleLoadState && !appendState.endReached) {
                pagingState.dispatchLoadAppend()
            }
        }
        minIndex = index.coerceAtMost(minIndex)
        maxIndex = index.coerceAtLeast(maxIndex)
        loadAroundIfNeeded(true)
    }

    fun dispatchPendingLoads(prepend: Boolean, append: Boolean) {
        // No boundary callback is set, so reaching a boundary ends in a NullPointerException
        if (prepend) {
            val boundaryCallback: ((Any?) -> Unit)? = null
            boundaryCallback!!(storage.pages.first().data.first())
        }
        if (append) {
            val boundaryCallback: ((Any?) -> Unit)? = null
            boundaryCallback!!(storage.pages.last().data.last())
        }
    }

    fun dispatchChanged(position: Int, count: Int) {
        // A zero count notifies nobody. Listeners are visited in reverse, and entries whose get()
        // returns null are skipped.
        if (count != 0) {
            listeners.reversed().forEach {
                it.get()?.onChanged(position, count)
            }
        }
    }

    fun loadAroundIfNeeded(forward: Boolean) {
        // Prepend is due when minIndex is within prefetch distance of the start. Append is due
        // when maxIndex is within it of the last slot; with size 100 and a prefetch of 10, any
        // maxIndex of 89 or more qualifies.
        val prependImmediate = mayPrepend && minIndex <= config.jegNbgqIjU9vyF8iZ6ebwOvHv
        val appendImmediate = mayAppend && maxIndex >= storage.size - 1 - config.jegNbgqIjU9vyF8iZ6ebwOvHv
        if (prependImmediate || appendImmediate) {
            // Each flag is cleared once it fires, so the same edge is not handled again until
            // something sets the flag back.
            if (prependImmediate) {
                mayPrepend = false
            }
            if (appendImmediate) {
                mayAppend = false
            }
            // A forward call launches the work on scope with dispatcher; otherwise it runs on the
            // calling thread.
            if (forward) {
                scope.launch(dispatcher) {
                    dispatchPendingLoads(prependImmediate, appendImmediate)
                }
            } else {
                dispatchPendingLoads(prependImmediate, appendImmediate)
            }
        }
    }

    override val isDetached: Boolean
        get() = pagingState.detached.get()

    /**
     * Reports the states in a fixed order: refresh, then prepend, then append.
     */
    override fun dispatchStates(callback: (type: RefreshState, state: LoadState) -> Unit) {
        with(pagingState.loadStateHolder) {
            callback(RefreshState.REFRESH, refreshState)
            callback(RefreshState.PREPEND, prependState)
            callback(RefreshState.APPEND, appendState)
        }
    }

    override fun setRefreshLoadState(loadState: LoadState) {
        pagingState.loadStateHolder.setState(RefreshState.REFRESH, loadState)
    }

    override fun computeRefreshKey(): Any? {
        val pagedConfig = config
        // With no loaded pages there is nothing to anchor on, so initialKey is returned. Otherwise
        // the anchor is the absolute position placeholdersStart + lastAccessedLocalIndex.
        val loadParams: LoadParams? = with(storage) {
            if (pages.isEmpty()) null else LoadParams(
                pages.toList(),
                placeholdersStart + lastAccessedLocalIndex,
                LoadConfig(
                    pagedConfig.jcSgNinTP2MBMgUCgZ0,
                    pagedConfig.jegNbgqIjU9vyF8iZ6ebwOvHv,
                    pagedConfig.bGwf7OcfsXl,
                    pagedConfig.i6OCgFERoVyTvMgNHrh9NR2bp,
                    pagedConfig.fxygdqvoYsBXp8ou
                ),
                placeholdersStart
            )
        }
        // A null key from the data source also falls back to initialKey.
        return if (loadParams == null) initialKey else dataSource.getRefreshKey(loadParams) ?: initialKey
    }
}
