/*
 * Single-argument callback that receives a FrameLayout and forwards it, with the fragment captured
 * at construction, to the delete handler for index 0 or to the cancel handler for any other index.
 */
package com.zenlevo.mercury.ui.common;

import android.widget.FrameLayout;
import kotlin.jvm.functions.Function1;

public final class BottomSheetLayoutFunction implements Function1 {
    public final int index;
    public final BottomSheetOptionFragment fragment;

    public BottomSheetLayoutFunction(BottomSheetOptionFragment bottomSheetOptionFragment, int i) {
        this.index = i;
        this.fragment = bottomSheetOptionFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        BottomSheetOptionFragment bottomSheetOptionFragment = this.fragment;
        // The cast runs before the switch, so every index requires a FrameLayout (or null)
        // argument.
        FrameLayout frameLayout = (FrameLayout) obj;
        switch (i) {
            case 0:
                return BottomSheetOptionFragment.onDeleteClicked(bottomSheetOptionFragment, frameLayout);
            default:
                return BottomSheetOptionFragment.onCancelClicked(bottomSheetOptionFragment, frameLayout);
        }
    }
}
