/*
 * Binds a CustomizeRoleFragment to an index. When invoked with one argument, it casts that
 * argument to the type the chosen static handler takes and returns the handler's result.
 */
package com.zenlevo.mercury.ui.chat.detail;

import android.view.View;
import android.widget.TextView;

import com.zenlevo.mercury.model.RichTextHolder;

import kotlin.jvm.functions.Function1;

/**
 * Forwards a single argument to the CustomizeRoleFragment callback selected by index.
 */
public final class CustomizeRoleDispatcher implements Function1 {
    public final int index;
    public final CustomizeRoleFragment fragment;

    public CustomizeRoleDispatcher(CustomizeRoleFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // The index decides both the handler and the expected argument type. A value of another
        // type throws ClassCastException, while null passes each cast unchanged.
        switch (index) {
            case 0: {
                return CustomizeRoleFragment.applyThemeColor(fragment, (String) value);
            }
            case 1: {
                return CustomizeRoleFragment.onResetClick(fragment, (TextView) value);
            }
            case 2: {
                return CustomizeRoleFragment.onEditNoteClick(fragment, (View) value);
            }
            case 3: {
                return CustomizeRoleFragment.bindNote(fragment, (RichTextHolder) value);
            }
            // Index 4 and any other unmatched index reach the alias edit handler, which expects a
            // TextView.
            case 4:
            default: {
                return CustomizeRoleFragment.onEditAliasClick(fragment, (TextView) value);
            }
        }
    }
}
