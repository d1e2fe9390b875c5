/*
 * Adapts one of four static BottomActionFragment callbacks to Kotlin's one-argument function type,
 * so one class can serve as a chat, circle, progress-button or bottom-action-event listener. The
 * selector is fixed at construction and chooses both the callback and the type the argument is
 * cast to, and invoke returns whatever that callback returns.
 */
package com.zenlevo.mercury.ui.common;

import com.zenlevo.hermes.view.ProgressTextButton;
import com.zenlevo.mercury.model.Chat;
import com.zenlevo.mercury.model.Circle;
import kotlin.jvm.functions.Function1;

public final class BottomActionFunction
implements Function1 {
    // Picks which BottomActionFragment callback invoke forwards to.
    public final int selector;
    public final BottomActionFragment fragment;

    public BottomActionFunction(BottomActionFragment bottomActionFragment, int n) {
        this.selector = n;
        this.fragment = bottomActionFragment;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.selector;
        // Any selector other than 0, 1 or 2 reaches the default, so the argument must then be a
        // UiEvents.BottomActionEvent or the cast throws ClassCastException.
        switch (n) {
            case 0:
                return BottomActionFragment.onChatUpdated(this.fragment, (Chat)object);
            case 1:
                return BottomActionFragment.onCircleUpdated(this.fragment, (Circle)object);
            case 2:
                return BottomActionFragment.onProgressButtonClicked(this.fragment, (ProgressTextButton)object);
            default:
                return BottomActionFragment.onBottomActionEvent(this.fragment, (UiEvents.BottomActionEvent)object);
        }
    }
}
