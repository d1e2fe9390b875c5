/*
 * Shows a paged list inside a RecyclerView together with extra rows: head items, tail items,
 * load-more and refresh state rows, an empty-state row, child rows and rows inserted by hand.
 * Every row sits in one flat list of virtual entries. A paged entry reads its holder from the
 * differ's PagedList by index each time it is accessed; an extra entry holds its holder directly.
 * submitList rebuilds the head, empty-state and tail rows, then the differ's callbacks place paged
 * entries before the tail and the load-more row. The two LiveData observers add and remove the
 * state rows. Each change to the list is followed by a matching notify call so RecyclerView
 * positions stay in step.
 */
package com.zenlevo.mercury.utils.viewmodel.list

import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState
import com.zenlevo.hermes.viewmodel.ItemHolderList
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.hermes.viewmodel.ListItemViewHolderBase
import com.zenlevo.hermes.viewmodel.ViewHolderBuilder
import com.zenlevo.hermes.viewmodel.byPullToRrefresh
import com.zenlevo.mercury.utils.viewmodel.LoadStateHolder
import com.zenlevo.mercury.utils.viewmodel.SpaceHolder
import kotlin.math.min
import androidx.paging.AsyncPagedListDiffer
import androidx.paging.PagedList

/**
 * [RecyclerView.Adapter] that supports:
 * * paging through [differ]
 * * adding items at head and tail
 * * inserting items by position
 * * replacing items
 * * supports loading state (load more before tail, refresh after head)
 *
 * All items are stored in [_virtualItemHolders], real items are wrapped by [PagedItemHolder],
 * extra items (i.e., head/tail/loading state/etc) are wrapped by [ExtraItemHolder].
 */
class ListAdapter<ListItemHolderT : ListItemHolder>(
    parentLifecycleOwner: LifecycleOwner,
    public val refreshState: LiveData<DeprecatedLoadState> = MutableLiveData<DeprecatedLoadState>(DeprecatedLoadState.LOADED(true)),
    loadMoreState: LiveData<DeprecatedLoadState> = MutableLiveData<DeprecatedLoadState>(DeprecatedLoadState.LOADED(true)),
    retryBlock: () -> Unit,
    private val maxDisplayPagedItemCount: Int = -1,
    private val childrenBuilder: (ListItemHolder) -> List<ListItemHolder> = { emptyList() }
) : RecyclerView.Adapter<ListItemViewHolderBase>(), ItemHolderList {

    /**
     * Holder for load more.
     */
    private val loadMoreStateHolder: ListItemHolder = LoadStateHolder(loadMoreState, retryBlock)

    // Backing field for emptyStateHolder. submitList only adds it to the list for an empty or null
    // list whose refresh state is LOADED.
    private var _emptyStateHolder: ListItemHolder? = null
    var emptyStateHolder: ListItemHolder?
        get() = _emptyStateHolder
        set(value) {
            // Assigning the same instance again is a no-op.
            if (_emptyStateHolder == value) {
                return
            }
            // Only a previously shown holder is touched, found by identity. If it is not in the
            // list, only the field changes, and the new value appears on a later submitList.
            _emptyStateHolder?.also {
                val pos = positionOfItem(it)
                if (pos >= 0) {
                    if (value == null) {
                        deleteItemAt(pos)
                    } else {
                        // The new holder takes the same position, so a change notification is
                        // enough instead of a remove followed by an insert.
                        _virtualItemHolders[pos] = ExtraItemHolder(value)
                        notifyItemChanged(pos)
                    }
                }
            }
            _emptyStateHolder = value
        }

    /**
     * When false, the refresh holder is a space holder instead of the load state.
     * Has to be set before the refresh holder is first used.
     */
    var showRefreshHolders: Boolean = true

    /**
     * Holder for refresh, placed right after the head items.
     */
    private val refreshStateHolder: ListItemHolder by lazy { createRefreshStateHolder(this, retryBlock) }

    // Paged entries resolve through the PagedList at the moment of this call.
    fun getCurrentItemHolders() = _virtualItemHolders.map { it.actualItemHolder }

    /** Differ for paging. */
    private val differ: AsyncPagedListDiffer<ListItemHolder> = AsyncPagedListDiffer(object : ListUpdateCallback {
        // Any change in the paged range rebinds every row, because virtual positions do not line
        // up with paged positions.
        override fun onChanged(start: Int, count: Int, payload: Any?) {
            notifyDataSetChanged()
        }

        /**
         * We support inserting items at head and tail, thus we need special handling when inserting
         * items.
         *
         * Note that we do not support moving items.
         */
        override fun onInserted(position: Int, count: Int) {
            if (count == 0) {
                return
            }

            // Finds where new paged rows go. Example: 2 head, 3 paged, load-more row, 2 tail, tail
            // not pending gives size 8 and insertPos 6; the entry at 5 is load-more, so insertPos
            // becomes 5.
            val listSize = _virtualItemHolders.size
            // A pending tail is not in the list yet, so insertion goes at the very end and the
            // tail is appended afterwards.
            val tailPending = isTailPending()

            var insertPos = 0
            if (listSize > 0) {
                insertPos = listSize - (if (tailPending) 0 else _tailItemHolders.size)
                if (insertPos >= 1 && getActualItemHolderAt(insertPos - 1) === loadMoreStateHolder) {
                    // If last item is load more, insert before it
                    insertPos--
                }
            }
            var subInsertPos = 0
            // A non-negative maxDisplayPagedItemCount caps how many paged entries one insert
            // callback adds; the default -1 means no cap. Example: cap 10 and count 20 add 10
            // entries.
            val concatSze = if (maxDisplayPagedItemCount >= 0) min(maxDisplayPagedItemCount, count) else count
            repeat(concatSze) { i ->
                val list = pagedList
                // The holder is read only to build its children; require throws
                // IllegalArgumentException if the PagedList returns null at that index.
                val holder = list[position + i] as ListItemHolder?
                _virtualItemHolders.add(insertPos + subInsertPos, PagedItemHolder<ListItemHolderT>(position + i, list))
                ++subInsertPos
                require(holder != null)
                // Children are placed right after their parent as extra entries, so one paged item
                // can take several virtual positions; subInsertPos counts all of them.
                childrenBuilder(holder).forEach {
                    _virtualItemHolders.add(insertPos + subInsertPos, ExtraItemHolder(it))
                    ++subInsertPos
                }
            }

            // Once paged rows exist, the waiting tail is appended and counted in the same range
            // notification.
            if (tailPending) {
                _virtualItemHolders.addAll(_tailItemHolders.map { ExtraItemHolder(it) })
                subInsertPos += _tailItemHolders.size
            }
            notifyItemRangeInserted(insertPos, subInsertPos)
        }

        // Moves are rejected by throwing IllegalArgumentException.
        override fun onMoved(fromPosition: Int, toPosition: Int) {
            require(false)
        }

        /**
         * Removes the paged items whose paged position lies in the removed range.
         */
        override fun onRemoved(position: Int, count: Int) {
            // Only paged entries are matched, by the paged index they stored when they were
            // inserted.
            val deletedIndexList = _virtualItemHolders
                .mapIndexed { index, itemHolder -> if (itemHolder is PagedItemHolder<*> && itemHolder.position >= position && itemHolder.position < position + count) { index } else { null } }
                .filterNotNull()
            // The indices are ascending, and each removal shifts later entries left by one, so ii
            // is subtracted. Example: indices [3, 5] remove 3, then 5 - 1 = 4.
            deletedIndexList.forEachIndexed { ii, i ->
                _virtualItemHolders.removeAt(i - ii)
                notifyItemRemoved(i - ii)
            }
        }
    }, AsyncDifferConfig.Builder(DiffCallback<ListItemHolder>()).build())

    /** Creates view holders and resolves view types. */
    private val impl: ViewHolderBuilder = ViewHolderBuilder(parentLifecycleOwner)

    // Throws NullPointerException if the differ has no current list.
    private inline val pagedList: PagedList<ListItemHolder> get() = differ.currentList!!

    // A row in the adapter's flat list; actualItemHolder is what gets bound and typed.
    interface VirtualItemHolder {
        public val actualItemHolder: ListItemHolder
    }

    // An entry that is not backed by paging: head, tail, state, children and manually inserted
    // rows.
    class ExtraItemHolder(private val actualHolder: ListItemHolder) : VirtualItemHolder {
        override val actualItemHolder: ListItemHolder
            get() = actualHolder
    }

    // Keeps a paged index plus the PagedList it was inserted from, and resolves the holder on each
    // access. The !! throws when that index holds a null placeholder.
    class PagedItemHolder<ListItemHolderT : ListItemHolder>(
        val position: Int,
        private val pagedList: PagedList<ListItemHolder>) : VirtualItemHolder {
        override val actualItemHolder: ListItemHolder
            get() {
                val itemAt = pagedList[position]
                return itemAt!! as ListItemHolder
            }
    }

    // The single source of truth for positions; getItemCount returns its size.
    private val _virtualItemHolders = mutableListOf<VirtualItemHolder>()

    /** Returns the actual [ListItemHolder] at [position]. */
    fun getActualItemHolderAt(position: Int): ListItemHolder {
        return _virtualItemHolders[position].let {
            val h = it.actualItemHolder
            h
        }
    }

    private fun getActualItemHolderOrNullAt(position: Int): ListItemHolder? {
        // Out-of-range positions give null instead of throwing.
        return if (position in _virtualItemHolders.indices) {
            _virtualItemHolders[position].actualItemHolder
        } else {
            null
        }
    }

    override fun getItemHolderAt(position: Int): ListItemHolder {
        return getActualItemHolderAt(position)
    }

    override fun getItemHolderOrNullAt(position: Int): ListItemHolder? {
        return getActualItemHolderOrNullAt(position)
    }

    /** Deletes [actualHolder].*/
    fun deleteItem(actualHolder: ListItemHolder) {
        // Lookup is by identity; an absent holder leaves the list unchanged.
        val pos = positionOfItem(actualHolder)
        if (pos >= 0) {
            _virtualItemHolders.removeAt(pos)
            notifyItemRemoved(pos)
        }
    }

    override fun deleteItemAt(position: Int) {
        _virtualItemHolders.removeAt(position)
        notifyItemRemoved(position)
    }

    // Removing at the same index count times deletes the consecutive run from position to position
    // + count - 1.
    override fun deleteItemRangeAt(position: Int, count: Int) {
        repeat(count) {
            _virtualItemHolders.removeAt(position)
        }
        notifyItemRangeRemoved(position, count)
    }

    val virtualSize: Int
        get() {
            return _virtualItemHolders.size
        }

    /** Inserts [item] at [position]. */
    fun insertItemAt(position: Int, item: ListItemHolder) {
        _virtualItemHolders.add(position, ExtraItemHolder(item))
        notifyItemInserted(position)
    }

    override fun insertItems(positionStart: Int, holders: List<ListItemHolder>) {
        _virtualItemHolders.addAll(positionStart, holders.map { ExtraItemHolder(it) })
        notifyItemRangeInserted(positionStart, holders.size)
    }

    override fun positionOfItem(itemHolder: ListItemHolder): Int {
        // Matches by reference, not equality, and returns the first match or -1.
        return positionOfFirst { isSameHolder(itemHolder, it) }
    }

    override fun positionOfFirst(start: Int, predicate: (node: ListItemHolder) -> Boolean): Int {
        // Scans from start to the end, resolving each entry, paged entries included.
        for (i in start until _virtualItemHolders.size) {
            if (predicate(getActualItemHolderAt(i))) {
                return i
            }
        }
        return -1
    }

    private var _headItemHolders = listOf<ListItemHolder>()
    /**
     * Inserts items at head.
     * Hard remove/add and update.
     */
    var headItemHolders: List<ListItemHolder>
        get() = _headItemHolders
        set(value) {
            // Treats the first _headItemHolders.size virtual entries as the current head and
            // removes them before inserting the new head at 0.
            if (_headItemHolders.isNotEmpty()) {
                _virtualItemHolders.removeAll(_virtualItemHolders.take(_headItemHolders.size))
                notifyItemRangeRemoved(0, _headItemHolders.size)
            }
            _headItemHolders = value
            if (_headItemHolders.isNotEmpty()) {
                _virtualItemHolders.addAll(0, _headItemHolders.map { ExtraItemHolder(it) })
                notifyItemRangeInserted(0, _headItemHolders.size)
            }
        }

    private var _tailItemHolders = listOf<ListItemHolder>()
    /**
     * Inserts items at tail.
     * Hard remove/add and update.
     */
    var tailItemHolders: List<ListItemHolder>
        get() {
            return _tailItemHolders
        }
        set(value) {
            // The old tail is removed only when it is actually at the end; a pending tail was
            // never added.
            if (_tailItemHolders.isNotEmpty() && !isTailPending()) {
                val previousListSize = _virtualItemHolders.size
                _virtualItemHolders.removeAll(_virtualItemHolders.takeLast(_tailItemHolders.size))
                notifyItemRangeRemoved(previousListSize - _tailItemHolders.size, _tailItemHolders.size)
            }
            _tailItemHolders = value
            val list = differ.currentList
            // The new tail is shown only when a list has been submitted and it is empty or already
            // has paged entries. Otherwise it stays pending until onInserted appends it.
            if (_tailItemHolders.isNotEmpty() && list != null && (list.isEmpty() || _virtualItemHolders.firstOrNull { it is PagedItemHolder<*> } != null)) {
                val previousListSize = _virtualItemHolders.size
                _virtualItemHolders.addAll(_tailItemHolders.map { ExtraItemHolder(it) })
                notifyItemRangeInserted(previousListSize, _tailItemHolders.size)
            }
        }

    /** Tail might be pending when paging at tail. */
    private fun isTailPending(): Boolean {
        val listSize = _virtualItemHolders.size
        // Pending means tail items exist but the last virtual entry is not the last tail holder
        // (by identity). Example: tail [A, B] with B last is not pending.
        return _tailItemHolders.isNotEmpty() && (listSize == 0 || getActualItemHolderAt(listSize - 1) !== _tailItemHolders.last())
    }

    /** Swaps the items at [fromPos] and [toPos]. */
    override fun swapList(fromPos: Int, toPos: Int) {
        // If either position is out of range, nothing changes.
        val fromItem = _virtualItemHolders.getOrNull(fromPos)
        val toItem = _virtualItemHolders.getOrNull(toPos)
        if (fromItem != null && toItem != null) {
            _virtualItemHolders[fromPos] = toItem
            _virtualItemHolders[toPos] = fromItem
            notifyItemMoved(fromPos, toPos)
        }
    }

    /** Replaces [oldItemHolder] with [newItemHolder]. Does not trigger loading data. */
    fun replaceItem(newItemHolder: ListItemHolder, oldItemHolder: ListItemHolder) {
        // The replacement is always wrapped as an extra entry, so a replaced paged row no longer
        // reads from the PagedList.
        val pos = positionOfItem(oldItemHolder)
        if (pos >= 0) {
            _virtualItemHolders.removeAt(pos)
            _virtualItemHolders.add(pos, ExtraItemHolder(newItemHolder))
            notifyItemChanged(pos)
        }
    }

    override val count: Int
        get() = itemCount

    // Counts virtual entries, including head, tail, state rows and children.
    override fun getItemCount(): Int = _virtualItemHolders.size

    public fun submitList(newList: PagedList<ListItemHolder>?, commitCallback: (() -> Unit)?) {
        // The whole list is cleared with a single range removal before it is rebuilt.
        var previousListSize = _virtualItemHolders.size
        if (previousListSize > 0) {
            _virtualItemHolders.clear()
            notifyItemRangeRemoved(0, previousListSize)
        }

        if (_headItemHolders.isNotEmpty()) {
            _virtualItemHolders.addAll(0, _headItemHolders.map { ExtraItemHolder(it) })
        }

        var insert = 0
        // For a non-empty list only the head is shown here; paged rows and a pending tail arrive
        // later through onInserted.
        if (!newList.isNullOrEmpty()) {
            if (_headItemHolders.isNotEmpty()) {
                notifyItemRangeInserted(0, _headItemHolders.size)
            }
        } else {
            // An empty or null list gets at most one middle row: the refresh row on ERROR, the
            // empty-state row on LOADED if set, otherwise none. Example: 1 head, LOADED with an
            // empty-state row, 2 tail inserts 4 rows from 0.
            when (refreshState.value) {
                is DeprecatedLoadState.ERROR -> {
                    _virtualItemHolders.add(ExtraItemHolder(refreshStateHolder))
                    ++insert
                }
                is DeprecatedLoadState.LOADED -> {
                    emptyStateHolder?.let { holder ->
                        _virtualItemHolders.add(ExtraItemHolder(holder))
                        ++insert
                    }
                }
                else -> {}
            }

            if (_tailItemHolders.isNotEmpty()) {
                _virtualItemHolders.addAll(_tailItemHolders.map { ExtraItemHolder(it) })
            }
            if (_headItemHolders.size + insert + _tailItemHolders.size > 0) {
                notifyItemRangeInserted(0, _headItemHolders.size + insert + _tailItemHolders.size)
            }
        }
        // The differ compares against its own previous list, and its callbacks then update the
        // rebuilt virtual list; commitCallback is wrapped as a Runnable.
        differ.submitList(newList, commitCallback?.let { Runnable { it() } })
    }

    override fun onBindViewHolder(viewholder: ListItemViewHolderBase, position: Int) {
        val itemHolder = getActualItemHolderAt(position)
        val virtualItemHolder = _virtualItemHolders[position]
        if (virtualItemHolder is PagedItemHolder<*>) {
            // The result is ignored; the call tells the PagedList which index is being accessed,
            // so it can load pages near it.
            differ.getItem(virtualItemHolder.position)
        }
        viewholder.bindTo(itemHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemViewHolderBase {
        return impl.onCreateViewHolder(parent, viewType)
    }

    override fun getItemViewType(position: Int): Int {
        // The view type comes from the resolved holder, through the same builder that creates view
        // holders.
        return impl.getItemViewType(getActualItemHolderAt(position))
    }

    override fun onViewAttachedToWindow(holder: ListItemViewHolderBase) {
        super.onViewAttachedToWindow(holder)
        // Forwards attach and detach events so the bound view holder can react to visibility.
        holder.notifyOnAttachedToWindow()
    }

    override fun onViewDetachedFromWindow(holder: ListItemViewHolderBase) {
        super.onViewDetachedFromWindow(holder)
        holder.notifyOnDetachedFromWindow()
    }

    override fun onViewRecycled(holder: ListItemViewHolderBase) {
        super.onViewRecycled(holder)
        // Lets the view holder release what it bound before it is reused.
        holder.recycle()
    }

    /** Inserts the refresh holder after the head items when only head and tail items are shown. */
    private fun addRefreshStateHolder(adapter: ListAdapter<*>) {
        // Added only once, and only when the list holds nothing but head and tail. It goes right
        // after the head; example: 2 head and 1 tail give size 3, so it is inserted at 2.
        if (adapter.positionOfItem(adapter.refreshStateHolder) < 0) {
            val listSize = adapter._virtualItemHolders.size
            if (listSize == adapter._headItemHolders.size + adapter._tailItemHolders.size) {
                adapter._virtualItemHolders.add(adapter._headItemHolders.size, ExtraItemHolder(adapter.refreshStateHolder))
                adapter.notifyItemInserted(adapter._headItemHolders.size)
            }
        }
    }

    /** Updates the load more holder. */
    private fun updateLoadMoreState(adapter: ListAdapter<*>, state: DeprecatedLoadState) {
        // LOADED removes the load-more row; any other state ensures exactly one copy.
        if (state is DeprecatedLoadState.LOADED) {
            adapter.deleteItem(adapter.loadMoreStateHolder)
        } else {
            if (adapter.positionOfItem(adapter.loadMoreStateHolder) < 0) {
                val size = adapter._virtualItemHolders.size
                // With a pending tail the list ends in content, so the row is appended; otherwise
                // it goes just before the tail, matching where onInserted looks for it.
                if (adapter.isTailPending()) {
                    adapter._virtualItemHolders.add(ExtraItemHolder(adapter.loadMoreStateHolder))
                    adapter.notifyItemInserted(size)
                } else {
                    adapter._virtualItemHolders.add(size - adapter._tailItemHolders.size, ExtraItemHolder(adapter.loadMoreStateHolder))
                    adapter.notifyItemInserted(size - adapter._tailItemHolders.size)
                }
            }
        }
    }

    /** Updates the refresh holder. */
    private fun updateRefreshState(adapter: ListAdapter<*>, state: DeprecatedLoadState) {
        if (state is DeprecatedLoadState.LOADING) {
            // Loading started by pull-to-refresh does not add the refresh row.
            if (!state.hint.byPullToRrefresh()) {
                addRefreshStateHolder(adapter)
            }
        } else if (state is DeprecatedLoadState.ERROR) {
            addRefreshStateHolder(adapter)
        } else {
            // Any state other than LOADING or ERROR removes the refresh row; this does nothing if
            // the row is absent.
            adapter.deleteItem(adapter.refreshStateHolder)
        }
    }

    init {
        // Observers are bound to the parent lifecycle owner and receive the current state once it
        // is active; both call back into this adapter's list.
        loadMoreState.observe(impl.parentLifecycleOwner) { state -> updateLoadMoreState(this, state) }
        refreshState.observe(impl.parentLifecycleOwner) { state -> updateRefreshState(this, state) }
    }
}

private fun createRefreshStateHolder(adapter: ListAdapter<*>, cd: () -> Unit): ListItemHolder {
    // showRefreshHolders is read only when the lazy refresh holder is first built; later changes
    // to it have no effect.
    return if (adapter.showRefreshHolders) LoadStateHolder(adapter.refreshState, cd) else SpaceHolder(1, 1)
}

/** Util functions. */
private fun isSameHolder(itemHolder1: ListItemHolder, itemHolder2: ListItemHolder) = itemHolder1 === itemHolder2
