/*
 * Wraps two BottomActionFragment callbacks that both need the fragment and a SmallNoteUIHolder as
 * a one-argument function. The holder is bound at construction, so each row's listener carries its
 * own holder and only the clicked view arrives through invoke.
 */
package com.zenlevo.mercury.ui.common;

import android.view.View;

import com.zenlevo.mercury.ui.user.UserIconBaseView;
import kotlin.jvm.functions.Function1;

public final class BottomActionHolderFunction
implements Function1 {
    // Picks which BottomActionFragment callback invoke forwards to.
    public final int selector;
    public final BottomActionFragment fragment;
    public final SmallNoteUIHolder holder;

    public BottomActionHolderFunction(BottomActionFragment bottomActionFragment, SmallNoteUIHolder smallNoteUIHolder, int n) {
        this.selector = n;
        this.fragment = bottomActionFragment;
        this.holder = smallNoteUIHolder;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.selector;
        // Selector 0 treats the argument as a plain View, while every other value expects a
        // UserIconBaseView, and a mismatch throws ClassCastException.
        switch (n) {
            case 0:
                return BottomActionFragment.onSpanStringClicked(this.fragment, this.holder, (View)object);
            default:
                return BottomActionFragment.onUserIconClicked(this.fragment, this.holder, (UserIconBaseView)object);
        }
    }
}
