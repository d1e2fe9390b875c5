/*
 * Binds an EditPollFragment to one of two callbacks as a one-argument function: selector 0
 * forwards a String for an option description, and any other value forwards a clicked View.
 */
package com.zenlevo.mercury.ui.common;

import android.view.View;
import kotlin.jvm.functions.Function1;

public final class EditPollFunction
implements Function1 {
    // Picks which EditPollFragment callback invoke forwards to.
    public final int selector;
    public final EditPollFragment fragment;

    public EditPollFunction(EditPollFragment editPollFragment, int n) {
        this.selector = n;
        this.fragment = editPollFragment;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.selector;
        // A String passed while the selector is not 0 fails the View cast with ClassCastException.
        switch (n) {
            case 0:
                return EditPollFragment.onOptionDescChanged(this.fragment, (String)object);
            default:
                return EditPollFragment.onViewClicked(this.fragment, (View)object);
        }
    }
}
