/*
 * Click handler for push banners that forwards to DisplayPushKt with the scroll callback, pushed
 * message and host NavActivity captured at construction. Kind 0 handles chat pushes, and any other
 * kind handles simple pushes.
 */
package com.zenlevo.mercury.ui.push;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.view.View;

import com.zenlevo.hermes.nav.NavActivity;
import com.zenlevo.mercury.ui.common.AppPushMessage;

public final class PushClickHandler implements Function2 {
    public final int kind;
    public final Function1 callback;
    public final AppPushMessage message;
    public final NavActivity activity;

    public PushClickHandler(PushListScrollHandler pushListScrollHandler, AppPushMessage appPushMessage, NavActivity navActivity, int i) {
        this.kind = i;
        this.callback = pushListScrollHandler;
        this.message = appPushMessage;
        this.activity = navActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Chat clicks take (view, holder) while simple clicks take (holder, view), so
                // callers must pass arguments in the order that matches the kind.
                return DisplayPushKt.onChatPushClicked(this.callback, this.message, this.activity, (View) obj, (ChatMessageAppPushHolder) obj2);
            default:
                return DisplayPushKt.onSimplePushClicked(this.callback, this.message, this.activity, (SimpleAppPushHolder) obj, (View) obj2);
        }
    }
}
