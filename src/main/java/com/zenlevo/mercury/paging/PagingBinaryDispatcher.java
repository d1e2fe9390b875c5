/*
 * Routes a two-argument call to one of six static helpers, chosen by the mode fixed at
 * construction. This lets a single class serve as several function objects. Mode 0 casts both
 * arguments to the same load-state type. Every other mode passes an object and a list.
 */
package com.zenlevo.mercury.paging;

import kotlin.jvm.functions.Function2;

import app.livedata.NjLHG9YQj1rCN4z;

import java.util.List;

// Two-argument function that selects its body by mode.
public final class PagingBinaryDispatcher implements Function2 {
    public final int mode;

    public PagingBinaryDispatcher(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Modes outside 0 to 4, including negatives, fall to the section helper, so mode 5 and
        // mode 9 behave alike.
        switch (this.mode) {
            case 0:
                return PagingListFragmentKt$bindLoadStateUI$2.areLoadStatesEqual((NjLHG9YQj1rCN4z) obj, (NjLHG9YQj1rCN4z) obj2);
            case 1:
                return PagingViewModel.rejectElementInList(obj, (List) obj2);
            case 2:
                return PagingViewModel.rejectValueInList(obj, (List) obj2);
            case 3:
                return PagingViewModel.rejectItemInList(obj, (List) obj2);
            case 4:
                return PagingViewModel.rejectEntryInList(obj, (List) obj2);
            default:
                return SectionPagingViewModel.rejectSectionItemInList(obj, (List) obj2);
        }
    }
}
