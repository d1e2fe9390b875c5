/*
 * Puts four push-banner actions behind one Kotlin function type, chosen by kind. Kinds 0, 1 and 2
 * call the ChatMessageAppPushViewHolder dismiss, send and click actions on the stored holder. Any
 * other kind passes a WeakReference to PushBannerManager.onFragmentViewCreated.
 */
package com.zenlevo.mercury.ui.push;

import kotlin.jvm.functions.Function1;

import android.widget.TextView;

import com.zenlevo.hermes.utils.InterceptTouchFrameLayout;

import java.lang.ref.WeakReference;

public final class PushViewBinder implements Function1 {
    public final int kind;
    /**
     * Must be a ChatMessageAppPushHolder for kinds 0 to 2 and a PushBannerManager otherwise, or
     * the cast in invoke throws ClassCastException.
     */
    public final Object target;

    public PushViewBinder(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ChatMessageAppPushViewHolder.dismissAction((ChatMessageAppPushHolder) this.target, (TextView) obj);
            case 1:
                return ChatMessageAppPushViewHolder.sendMessageAction((ChatMessageAppPushHolder) this.target, (TextView) obj);
            case 2:
                return ChatMessageAppPushViewHolder.clickMessageAction((ChatMessageAppPushHolder) this.target, (InterceptTouchFrameLayout) obj);
            default:
                return PushBannerManager.onFragmentViewCreated((PushBannerManager) this.target, (WeakReference) obj);
        }
    }
}
