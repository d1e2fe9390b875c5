/*
 * Wraps a StageFragment and an index into a one-argument Kotlin function covering sixteen
 * StageFragment callbacks, from view setup to state, flag, integer and list updates. Each invoke
 * casts the argument to the type its branch expects and returns whatever the static handler
 * returns, so one instance serves one callback for its whole life.
 */
package com.zenlevo.mercury.ui.chat.detail;

import kotlin.jvm.functions.Function1;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlevo.hermes.utils.Tuple5;

import java.util.List;

public final class StageFragmentAction implements Function1 {
    public final int index;
    public final StageFragment fragment;

    public StageFragmentAction(StageFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    // Forwards to the fragment callback selected by index.
    @Override
    public final Object invoke(Object p0) {
        int index = this.index;
        StageFragment fragment = this.fragment;
        // Index and argument type are tied: 0 and 1 take a FrameLayout, 4, 11 and the default an
        // Integer, 9 and 10 a Boolean, 6, 8, 13 and 14 a state.StateValue; a mismatch throws
        // ClassCastException.
        switch (index) {
            case 0:
                return StageFragment.handleFrameLayout(fragment, (FrameLayout) p0);
            case 1:
                return StageFragment.handleContainer(fragment, (FrameLayout) p0);
            case 2:
                return StageFragment.handleTextView(fragment, (TextView) p0);
            case 3:
                return StageFragment.handleImageView(fragment, (ImageView) p0);
            case 4:
                return StageFragment.handleIntValue(fragment, (Integer) p0);
            case 5:
                return StageFragment.handleState(fragment, (state.StateEvent) p0);
            case 6:
                return StageFragment.handleValue(fragment, (state.StateValue) p0);
            case 7:
                return StageFragment.handleTuple(fragment, (Tuple5) p0);
            case 8:
                return StageFragment.handleValueUpdate(fragment, (state.StateValue) p0);
            case 9:
                return StageFragment.handleFlag(fragment, (Boolean) p0);
            case 10:
                return StageFragment.handleToggle(fragment, (Boolean) p0);
            case 11:
                return StageFragment.handleIntUpdate(fragment, (Integer) p0);
            case 12:
                return StageFragment.handleList(fragment, (List) p0);
            case 13:
                return StageFragment.handleValueChange(fragment, (state.StateValue) p0);
            case 14:
                return StageFragment.handleValueResult(fragment, (state.StateValue) p0);
            // Index 15, or any value outside 0 to 14 such as -1, reaches handleIntChange.
            default:
                return StageFragment.handleIntChange(fragment, (Integer) p0);
        }
    }
}
