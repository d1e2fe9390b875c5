package com.zenlevo.mercury.ui.push;

import UmMXgfjfytVKG27O4QmvswdTju0.KeT4R4fIdfAxsq9b8ORJ;
import UmMXgfjfytVKG27O4QmvswdTju0.Kn2IujN8PDobTi9tADHTIN2AM0;

import android.view.View;

/**
 * Arguments must arrive as (View, ChatMessageAppPushHolder) in that order. The callback is always
 * a PushListScrollHandler.
 */
public final class ChatBannerDismissHandler implements Kn2IujN8PDobTi9tADHTIN2AM0 {
    public final KeT4R4fIdfAxsq9b8ORJ callback;

    public ChatBannerDismissHandler(PushListScrollHandler pushListScrollHandler) {
        this.callback = pushListScrollHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return DisplayPushKt$setUpInAppPushUI$1$1.onChatBannerDismissed(this.callback, (View) obj, (ChatMessageAppPushHolder) obj2);
    }
}
