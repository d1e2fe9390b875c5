/*
 * Holds one receiver and two arguments, fixed at construction. On each invoke it casts them to the
 * types expected by the branch that id selects, and it returns that call's result. One class
 * serves three unrelated callbacks, so the id must be paired with stored objects of matching
 * types, or the casts throw ClassCastException.
 */
package com.zenlevo.mercury.ui.common.jsbridge;

import com.zenlevo.mercury.ui.home.MainActivity;
import com.zenlevo.mercury.utils.CommonListFragmentKt;
import com.zenlevo.mercury.utils.viewmodel.list.ListAdapter;

import java.lang.ref.WeakReference;

import app.livedata.PagedListBase;
import kotlin.jvm.functions.Function0;

// Dispatches a no-argument callback with three stored values; the id selects the function.
public final class JsBoundDispatcher implements Function0 {

    public final Object target;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * Ids 0 and 1 select the first two branches. Every other value, including negatives, falls
     * through to the paged-list branch.
     */
    public final int id;

    public JsBoundDispatcher(int id, Object target, Object firstArg, Object secondArg) {
        this.id = id;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0: return FragmentWithTrackedWebSuite.onWebPageResult((FragmentWithTrackedWebSuite) target, (WebHostData.Refer) firstArg, (WebHostData.Refer) secondArg);
            case 1: return MainActivity.reloadFragmentContainer((MainActivity) target, (String) firstArg, (String) secondArg);
            default: return CommonListFragmentKt.loadPagedListAndFindFirstVisible((ListAdapter) target, (PagedListBase) firstArg, (WeakReference) secondArg);
        }
    }
}
