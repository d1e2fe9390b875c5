/*
 * Routes edit-text events to AtMentionKt. Both listener callbacks pass the same four captured
 * objects plus the event value to a static handler, so focus and cursor changes share one editor,
 * one mention view model, one AYvVNXYQPjgtKRNUsoKlCRv3 value and one search view model.
 */
package com.zenlevo.mercury.ui.chat;

import listeners.AtMentionStateListener;

import androidx.lifecycle.AYvVNXYQPjgtKRNUsoKlCRv3;

import com.zenlevo.mercury.ui.search.SearchTermViewModel;
import com.zenlevo.mercurystyle.richtext.RichEditText;

/**
 * Implements both listener interfaces so a single instance can be registered for state and
 * selection events on the same RichEditText.
 */
public final class AtMentionSelectionListener implements AtMentionStateListener, RichEditText.RichEditTextSelectionChangeListener {
    public final RichEditText editText;
    public final AtMentionViewModel viewModel;
    public final AYvVNXYQPjgtKRNUsoKlCRv3 lifecycleOwner;
    public final SearchTermViewModel searchViewModel;

    public AtMentionSelectionListener(RichEditText editText, AtMentionViewModel viewModel, AYvVNXYQPjgtKRNUsoKlCRv3 lifecycleOwner, SearchTermViewModel searchViewModel) {
        this.editText = editText;
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
        this.searchViewModel = searchViewModel;
    }

    @Override
    public final void onFocusChanged(boolean hasFocus) {
        RichEditText et = this.editText;
        AtMentionViewModel vm = this.viewModel;
        AYvVNXYQPjgtKRNUsoKlCRv3 owner = this.lifecycleOwner;
        SearchTermViewModel sv = this.searchViewModel;
        // Forwards the focus flag unchanged and receives the same references as the cursor path.
        AtMentionKt.handleFocusChanged(et, vm, owner, sv, hasFocus);
    }

    @Override
    public final void onSelectionChange(int selection) {
        RichEditText et = this.editText;
        AtMentionViewModel vm = this.viewModel;
        AYvVNXYQPjgtKRNUsoKlCRv3 owner = this.lifecycleOwner;
        SearchTermViewModel sv = this.searchViewModel;
        // The selection int is passed as received, so any range handling rests with
        // handleCursorChanged.
        AtMentionKt.handleCursorChanged(et, vm, owner, sv, selection);
    }
}
