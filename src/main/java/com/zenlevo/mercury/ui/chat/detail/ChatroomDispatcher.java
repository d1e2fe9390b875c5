/*
 * A single Kotlin one-argument function stands in for many different chatroom fragment callbacks,
 * choosing one by the index captured at construction. Each branch casts the incoming argument to
 * the type its handler expects, such as a view, button, media event, chat item, count, chat, load
 * state or rich content, and returns that handler's result. An instance serves only the one
 * callback its index names, so the index and the place the function is registered must agree.
 */
package com.zenlevo.mercury.ui.chat.detail;

import kotlin.jvm.functions.Function1;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenlevo.hermes.view.ProgressTextButton;
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState;
import com.zenlevo.mercury.model.Chat;
import com.zenlevo.mercury.ui.richtext.PettyBourgeoisieContent;

public final class ChatroomDispatcher implements Function1 {
    public final int index;
    /**
     * The fragment is passed as the first argument to every handler, so each callback acts on the
     * fragment that created it.
     */
    public final ChatroomFragment fragment;

    public ChatroomDispatcher(ChatroomFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        int i = this.index;
        ChatroomFragment fragment = this.fragment;
        switch (i) {
            case 0:
                return ChatroomFragment.invoke$lambda$2(fragment, (View) o);
            case 1:
                return ChatroomFragment.invoke$lambda$65(fragment, (ChatroomEventWrappers.MediaEvent) o);
            case 2:
                return ChatroomFragment.invoke$lambda$68(fragment, (ChatroomEventWrappers.MediaEvent) o);
            case 3:
                return ChatroomFragment.invoke$lambda$8(fragment, (View) o);
            case 4:
                return ChatroomFragment.invoke$lambda$13(fragment, (View) o);
            case 5:
                return ChatroomFragment.invoke$lambda$14(fragment, (View) o);
            case 6:
                return ChatroomFragment.invoke$lambda$29(fragment, (View) o);
            case 7:
                return ChatroomFragment.invoke$lambda$10(fragment, (ProgressTextButton) o);
            case 8:
                return ChatroomFragment.invoke$lambda$79(fragment, (ChatroomEventWrappers.MediaEvent) o);
            case 9:
                return ChatroomFragment.invoke$lambda$54(fragment, (ChatroomEventWrappers.ChatItem) o);
            case 10:
                return ChatroomFragment.invoke$lambda$85(fragment, (Integer) o);
            case 11:
                return ChatroomFragment.invoke$lambda$59(fragment, (ChatroomEventWrappers.ChatItem) o);
            case 12:
                return ChatroomFragment.invoke$lambda$55(fragment, (FrameLayout) o);
            case 13:
                return ChatroomFragment.invoke$lambda$15(fragment, (ProgressTextButton) o);
            case 14:
                return ChatroomFragment.invoke$lambda$70(fragment, (ChatroomEventWrappers.ChatItem) o);
            case 15:
                return ChatroomFragment.invoke$lambda$25(fragment, (ChatroomEventWrappers.MediaEvent) o);
            case 16:
                return ChatroomFragment.invoke$lambda$20(fragment, (View) o);
            case 17:
                return ChatroomFragment.invoke$lambda$35(fragment, (Chat) o);
            case 18:
                return ChatroomFragment.invoke$lambda$40(fragment, (ChatroomEventWrappers.ChatItem) o);
            case 19:
                return ChatroomFragment.invoke$lambda$75(fragment, (DeprecatedLoadState) o);
            case 20:
                return ChatroomFragment.invoke$lambda$48(fragment, (PettyBourgeoisieContent) o);
            case 21:
                return ChatroomFragment.invoke$lambda$45(fragment, (Integer) o);
            case 22:
                return ChatroomFragment.invoke$lambda$5(fragment, (Chat) o);
            // Any index outside 0 through 22, including negatives, lands here and treats the
            // argument as a TextView to bind.
            default:
                return ChatroomFragment.bindTextView(fragment, (TextView) o);
        }
    }
}
