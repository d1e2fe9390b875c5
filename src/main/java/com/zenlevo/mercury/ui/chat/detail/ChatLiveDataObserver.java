/*
 * Passes each value a LiveData emits to a role or reaction handler, with kind choosing both the
 * handler and the types that target and the emitted value are cast to.
 */
package com.zenlevo.mercury.ui.chat.detail;

import androidx.lifecycle.Observer;

import com.zenlevo.hermes.viewmodel.ListItemHolder;
import com.zenlevo.hermes.viewmodel.ManualListAdapter;
import com.zenlevo.mercury.db.Reaction;

import java.util.List;

public final class ChatLiveDataObserver implements Observer {
    // Selects which handler runs; it also decides the type of target.
    public final int kind;
    public final Object target;

    public ChatLiveDataObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            // Kind 0 needs target to be a ManualListAdapter and each emitted value a List, which
            // submitRoles gives to that adapter.
            case 0:
                ChatAllInUseRolesFragment.submitRoles((ManualListAdapter) this.target, (List) obj);
                return;
            // Kind 1 also needs a ManualListAdapter, but each emitted value must be a
            // ListItemHolder.
            case 1:
                CommonReactionDetailFragment.submitReactionItems((ManualListAdapter) this.target, (ListItemHolder) obj);
                return;
            // Any other kind needs target to be the CommonReactionDetailFragment itself and each
            // value a Reaction; a mismatch throws ClassCastException at the first change.
            default:
                CommonReactionDetailFragment$onViewCreated$5.onReactionChanged((CommonReactionDetailFragment) this.target,
                        (Reaction) obj);
                return;
        }
    }
}
