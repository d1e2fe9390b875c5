/*
 * Lets one class serve as either of two LiveData observers for a FlagFragment: selector 0 receives
 * report type updates as an Integer, and any other value receives the list of reasons.
 */
package com.zenlevo.mercury.ui.common;

import androidx.lifecycle.Observer;

import java.util.List;

public final class FlagObserver
implements Observer {
    // Picks which FlagFragment callback onChanged forwards to.
    public final int selector;
    public final FlagFragment fragment;

    public FlagObserver(FlagFragment flagFragment, int n) {
        this.selector = n;
        this.fragment = flagFragment;
    }

    @Override
    public final void onChanged(Object object) {
        int n = this.selector;
        switch (n) {
            case 0:
                // The Integer is passed on boxed, so a null emitted by the LiveData reaches the
                // fragment as null rather than failing here.
                FlagFragment.onReportTypeChanged(this.fragment, (Integer)object);
                return;
            default:
                FlagFragment.onReportReasonsChanged(this.fragment, (List)object);
                return;
        }
    }
}
