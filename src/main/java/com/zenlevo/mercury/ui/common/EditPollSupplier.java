/*
 * Builds parts of one poll editing fragment through the no-argument Function0. Each invoke passes
 * the stored fragment to a factory chosen by id and returns what that factory produces.
 */
package com.zenlevo.mercury.ui.common;

import kotlin.jvm.functions.Function0;

public final class EditPollSupplier implements Function0 {
    public final EditPollFragment fragment;
    public final int id;

    public EditPollSupplier(EditPollFragment editPollFragment, int i) {
        this.id = i;
        this.fragment = editPollFragment;
    }

    @Override
    public final Object invoke() {
        // Ids 0, 1 and 2 pick the view model, options adapter and media picker factories, and
        // every other id returns the fragment's arguments.
        switch (this.id) {
            case 0:
                return EditPollFragment.createViewModel(this.fragment);
            case 1:
                return EditPollFragment.createOptionsAdapter(this.fragment);
            case 2:
                return EditPollFragment.createMediaPicker(this.fragment);
            default:
                return EditPollFragment.createArguments(this.fragment);
        }
    }
}
