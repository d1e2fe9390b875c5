/*
 * Packs a ScreeningRoomFragment, a ManualListAdapter and an index into a one-argument function;
 * invoke forwards the fragment, the adapter and the cast argument to one of four static fragment
 * handlers, two taking a List and two a state.StateValue.
 */
package com.zenlevo.mercury.ui.chat.detail;

import kotlin.jvm.functions.Function1;

import com.zenlevo.hermes.viewmodel.ManualListAdapter;

import java.util.List;

public final class ScreeningRoomAction implements Function1 {
    public final int index;
    public final ScreeningRoomFragment fragment;
    public final ManualListAdapter listAdapter;

    public ScreeningRoomAction(ScreeningRoomFragment fragment, ManualListAdapter listAdapter, int index) {
        this.index = index;
        this.fragment = fragment;
        this.listAdapter = listAdapter;
    }

    // Forwards to the fragment callback selected by index.
    @Override
    public final Object invoke(Object p0) {
        int index = this.index;
        ScreeningRoomFragment fragment = this.fragment;
        ManualListAdapter listAdapter = this.listAdapter;
        // Index 0 and the default branch (3 or any value outside 0 to 2) expect a List, while 1
        // and 2 expect a state.StateValue; passing the other kind throws ClassCastException at the
        // cast.
        switch (index) {
            case 0:
                return ScreeningRoomFragment.handleList(fragment, listAdapter, (List) p0);
            case 1:
                return ScreeningRoomFragment.handleValue(fragment, listAdapter,
                        (state.StateValue) p0);
            case 2:
                return ScreeningRoomFragment.handleValueUpdate(fragment, listAdapter,
                        (state.StateValue) p0);
            default:
                return ScreeningRoomFragment.handleListUpdate(fragment, listAdapter, (List) p0);
        }
    }
}
