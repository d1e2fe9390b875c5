/*
 * Routes a one-argument call to one of eleven static helpers, picked by the mode fixed at
 * construction. Modes 0 to 4 cast the argument to the same load-state type and pass it to
 * refresh-state helpers. Mode 5 expects a PagingEntry. Modes 6 to 9 and the fallback pass the
 * object on uncast.
 */
package com.zenlevo.mercury.paging;

import kotlin.jvm.functions.Function1;

import app.livedata.NjLHG9YQj1rCN4z;

// One-argument function that selects its body by mode.
public final class PagingUnaryDispatcher implements Function1 {
    public final int mode;

    public PagingUnaryDispatcher(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any mode above 9 or below 0 reaches the section helper, so mode 10 and mode 42 act
        // alike.
        switch (this.mode) {
            case 0:
                return PagingListFragmentKt$bindLoadStateUI$2.getRefreshState((NjLHG9YQj1rCN4z) obj);
            case 1:
                return PagingListFragmentKt$bindMediatorRefreshUI$2.getMediatorRefreshState((NjLHG9YQj1rCN4z) obj);
            case 2:
                return PagingListFragmentKt$bindRefreshUI$2.getRefreshState((NjLHG9YQj1rCN4z) obj);
            case 3:
                return PagingListFragmentKt$buildRefreshState$1.getRefreshState((NjLHG9YQj1rCN4z) obj);
            case 4:
                return PagingListFragmentKt$riseRefreshState$1.getRefreshState((NjLHG9YQj1rCN4z) obj);
            case 5:
                // Only this branch casts to PagingEntry. Passing a load-state value with mode 5
                // throws ClassCastException.
                return PagingMediatorViewModel.isNotHidden((PagingEntry) obj);
            case 6:
                return PagingViewModel.rejectElement(obj);
            case 7:
                return PagingViewModel.rejectValue(obj);
            case 8:
                return PagingViewModel.rejectItem(obj);
            case 9:
                return PagingViewModel.rejectEntry(obj);
            default:
                return SectionPagingViewModel.rejectSectionValue(obj);
        }
    }
}
