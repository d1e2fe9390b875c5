/*
 * Binds a ManagePlayListFragment to one of eight static members by index and returns that member's
 * result when invoked. One class thus supplies the adapter, live data, view-model stores, API and
 * touch helper, and also runs the play-list change and drag-finish handlers.
 */
package com.zenlevo.mercury.ui.chat.detail;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the ManagePlayListFragment value selected by index.
 */
public final class ManagePlayListSupplier implements Function0 {
    public final int index;
    public final ManagePlayListFragment fragment;

    public ManagePlayListSupplier(ManagePlayListFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 6 each match one index. The fragment is the only argument, so a null fragment
        // reaches the called member as it is.
        switch (index) {
            case 0: {
                return ManagePlayListFragment.createPlayListAdapter(fragment);
            }
            case 1: {
                return ManagePlayListFragment.loadChatLiveData(fragment);
            }
            case 2: {
                return ManagePlayListFragment.createPlayListVMStore(fragment);
            }
            case 3: {
                return ManagePlayListFragment.createMoviePlayVMStore(fragment);
            }
            case 4: {
                return ManagePlayListFragment.provideMercuryApi(fragment);
            }
            case 5: {
                return ManagePlayListFragment.createTouchHelper(fragment);
            }
            case 6: {
                return ManagePlayListFragment.onPlayListChanged(fragment);
            }
            // Index 7, and any index outside 0 to 6 such as 8 or -1, runs onDragFinished.
            case 7:
            default: {
                return ManagePlayListFragment.onDragFinished(fragment);
            }
        }
    }
}
