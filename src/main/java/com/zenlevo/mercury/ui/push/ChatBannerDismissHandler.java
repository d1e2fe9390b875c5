/*
 * Kotlin two-argument function that passes a dismissed chat banner's view and holder to
 * DisplayPushKt.onChatBannerDismissed, along with the scroll callback captured at construction.
 */
package com.zenlevo.mercury.ui.push;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.view.View;

public final class ChatBannerDismissHandler implements Function2 {
    /**
     * Declared as Function1, but the constructor only sets it from a PushListScrollHandler.
     */
    public final Function1 callback;

    public ChatBannerDismissHandler(PushListScrollHandler pushListScrollHandler) {
        this.callback = pushListScrollHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return DisplayPushKt.onChatBannerDismissed(this.callback, (View) obj, (ChatMessageAppPushHolder) obj2);
    }
}
