/*
 * Zero-argument callback whose kind code picks one of three static ActivityInputFragment helpers
 * to run against the held fragment, so one class can serve as several lazy suppliers.
 */
package com.zenlevo.mercury.ui.chat;

import kotlin.jvm.functions.Function0;

public final class ActivityInputCallback implements Function0 {
    public final int kind;
    public final ActivityInputFragment activityFragment;

    public ActivityInputCallback(ActivityInputFragment activityFragment, int kind) {
        this.kind = kind;
        this.activityFragment = activityFragment;
    }

    @Override
    public final Object invoke() {
        int k = this.kind;
        ActivityInputFragment f = this.activityFragment;
        // Kinds 0 and 1 return store owners; any other value, not only 2, falls through to
        // building the view model.
        switch (k) {
            case 0:
                return ActivityInputFragment.getParentStoreOwner(f);
            case 1:
                return ActivityInputFragment.getParentFragmentStoreOwner(f);
            default:
                return ActivityInputFragment.createActivityViewModel(f);
        }
    }
}
