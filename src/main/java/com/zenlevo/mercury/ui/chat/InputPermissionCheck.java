/*
 * Captures the twelve arguments of an input permission check at construction and replays them when
 * invoked as a no-argument Kotlin function. Every field is final and set once, so each call to
 * invoke passes the same values to CheckInputPermissionKt.runActionInputPermissionCheck and
 * returns whatever it returns.
 */
package com.zenlevo.mercury.ui.chat;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.zenlevo.hermes.nav.EventBroadcasterContainer;
import com.zenlevo.hermes.nav.FragmentResultRequestIdOwner;

import com.zenlevo.mercury.model.Chat;
import com.zenlevo.mercury.rtc.RtmThreadModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Deferred call that runs the input permission check with the captured arguments.
 */
public final class InputPermissionCheck<F extends Fragment & FragmentResultRequestIdOwner & EventBroadcasterContainer> implements Function0 {
    public final F fragment;
    public final Chat chat;
    public final ChatAction chatAction;
    public final View view;
    public final Function1 onDone;
    public final boolean showFlag;
    public final boolean enabledFlag;
    public final long timeMillis;
    /**
     * Boxed Long, so a null thread id can be held and passed on unchanged.
     */
    public final Long threadId;
    public final RtmThreadModel threadModel;
    public final Function1 firstCallback;
    public final Function1 secondCallback;

    /**
     * The generic bound makes the compiler reject any fragment that is not also a request-id owner
     * and an event broadcaster container.
     */
    public InputPermissionCheck(F fragment, Chat chat, ChatAction chatAction, View view,
                         Function1 onDone, boolean showFlag, boolean enabledFlag, long timeMillis, Long threadId, RtmThreadModel threadModel, Function1 firstCallback, Function1 secondCallback) {
        this.fragment = fragment;
        this.chat = chat;
        this.chatAction = chatAction;
        this.view = view;
        this.onDone = onDone;
        this.showFlag = showFlag;
        this.enabledFlag = enabledFlag;
        this.timeMillis = timeMillis;
        this.threadId = threadId;
        this.threadModel = threadModel;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
    }

    @Override
    public final Object invoke() {
        // Arguments go out in the order they were captured. Reordering them here would silently
        // swap values of the same type, such as the two boolean flags or the three Function1
        // callbacks.
        return CheckInputPermissionKt.runActionInputPermissionCheck(fragment, chat, chatAction, view, onDone, showFlag, enabledFlag, timeMillis, threadId, threadModel, firstCallback, secondCallback);
    }
}
