/*
 * Packs a lifecycle object, a ChatMessageDetailFragment and an index into a one-argument Kotlin
 * function; invoke passes the first two, along with the argument, to whichever static fragment
 * handler the index picks.
 */
package com.zenlevo.mercury.ui.chat.detail;

import kotlin.jvm.functions.Function1;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.WnGSXUOuIX7ku1Rz;

public final class ChatMessageDetailAction implements Function1 {
    public final int index;
    public final WnGSXUOuIX7ku1Rz lifecycleObject;
    public final ChatMessageDetailFragment fragment;

    public ChatMessageDetailAction(WnGSXUOuIX7ku1Rz lifecycleObject, ChatMessageDetailFragment fragment,
            int index) {
        this.index = index;
        this.lifecycleObject = lifecycleObject;
        this.fragment = fragment;
    }

    // Forwards to the fragment callback selected by index.
    @Override
    public final Object invoke(Object p0) {
        int index = this.index;
        WnGSXUOuIX7ku1Rz lifecycleObject = this.lifecycleObject;
        ChatMessageDetailFragment fragment = this.fragment;
        switch (index) {
            case 0:
                // The argument is cast to the type the chosen handler expects, so index 0 must
                // only receive a TextView or the cast throws ClassCastException; any other index
                // expects a LinearLayout.
                return ChatMessageDetailFragment.handleTextView(lifecycleObject, fragment, (TextView) p0);
            default:
                return ChatMessageDetailFragment.handleLinearLayout(lifecycleObject, fragment, (LinearLayout) p0);
        }
    }
}
