/*
 * Turns a swipe-to-refresh gesture into a call to one of two refresh helpers. Which helper runs is
 * set by the constructor's parameter order, not by an explicit flag. Both constructors store the
 * same three references. On each refresh, the stored layout, callbacks and adapter are forwarded
 * unchanged.
 */
package com.zenlevo.mercury.paging;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import UmMXgfjfytVKG27O4QmvswdTju0.Bq0hZHe4xM8Cd;

import com.zenlevo.hermes.viewmodel.PagingAdapter;

// Refresh listener whose behaviour depends on which constructor created it.
public final class PagingRefreshRunnable implements SwipeRefreshLayout.OnRefreshListener {
    public final int mode;

    /**
     * The layout-first argument order sets mode 0, which routes refreshes to mediatorRefresh.
     */
    public PagingRefreshRunnable(SwipeRefreshLayout swipeRefreshLayout, Bq0hZHe4xM8Cd callbacks, PagingAdapter pagingAdapter) {
        this.mode = 0;
        this.refreshLayout = swipeRefreshLayout;
        this.callbacks = callbacks;
        this.adapter = pagingAdapter;
    }

    /**
     * The adapter-first order sets mode 1. Reordering arguments at a call site therefore changes
     * which helper runs, even though the same three objects are stored.
     */
    public PagingRefreshRunnable(PagingAdapter pagingAdapter, Bq0hZHe4xM8Cd callbacks, SwipeRefreshLayout swipeRefreshLayout) {
        this.mode = 1;
        this.adapter = pagingAdapter;
        this.callbacks = callbacks;
        this.refreshLayout = swipeRefreshLayout;
    }

    public final SwipeRefreshLayout refreshLayout;
    public final PagingAdapter adapter;
    public final Bq0hZHe4xM8Cd callbacks;

    @Override
    public final void onRefresh() {
        // Mode is only ever 0 or 1, so the default branch is the mode 1 path.
        switch (this.mode) {
            case 0:
                PagingListFragmentKt.mediatorRefresh(this.refreshLayout, this.callbacks, this.adapter);
                return;
            default:
                PagingListFragmentKt.refreshAndTick(this.refreshLayout, this.callbacks, this.adapter);
                return;
        }
    }
}
