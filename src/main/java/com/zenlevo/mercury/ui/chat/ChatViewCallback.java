/*
 * One-argument function that routes by kind to five static view-update helpers, passing a captured
 * view, a captured target and the incoming value. Both fields are typed Object, so each case casts
 * them to what its helper needs.
 */
package com.zenlevo.mercury.ui.chat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.XpUsSjIZkp6WYlaSg0efdKkdr;

import com.zenlevo.mercury.ui.chat.detail.Reply;
import com.zenlevo.mercurystyle.richtext.RichEditText;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ChatViewCallback implements Function1 {
    public final int kind;
    /**
     * For kind 2 this holds a PanelButton; the other kinds cast it to View, TextView or
     * ScrollView.
     */
    public final Object view;
    public final Object target;

    public ChatViewCallback(int kind, Object view, Object target) {
        this.kind = kind;
        this.view = view;
        this.target = target;
    }

    /**
     * Argument order here is target, view, kind, unlike the other constructor's kind, view,
     * target.
     */
    public ChatViewCallback(Object target, View view, int kind) {
        this.kind = kind;
        this.target = target;
        this.view = view;
    }

    @Override
    public final Object invoke(Object p1) {
        int k = this.kind;
        Object p = this.view;
        Object t = this.target;
        // Kinds 0, 2 and 3 pass the target as an XpUsSjIZkp6WYlaSg0efdKkdr, kind 1 as a TextView,
        // and any other kind as a RichEditText.
        switch (k) {
            case 0:
                return AbstractChatroomKt.onInputBoxFocusChanged((XpUsSjIZkp6WYlaSg0efdKkdr) t, (View) p, (Boolean) p1);
            case 1:
                return AbstractChatroomKt.updateReplyPreview((View) p, (TextView) t, (Reply.MessageReply) p1);
            case 2:
                return AbstractChatroomKt.togglePanelButton((PanelButton) p, (XpUsSjIZkp6WYlaSg0efdKkdr) t, (FrameLayout) p1);
            case 3:
                return AbstractChatroomKt.updateTypingStatusText((TextView) p, (XpUsSjIZkp6WYlaSg0efdKkdr) t, (List) p1);
            default:
                return AtMentionKt.updateScrollTranslation((RichEditText) t, (ScrollView) p, (Boolean) p1);
        }
    }
}
