/*
 * One-argument function that captures two objects and an int, then routes each call by kind to one
 * of five static handlers across chat, notification and sticker screens. The two constructors
 * differ only in parameter order, letting callers pass the int before or after the second object;
 * both fill the same fields. Each case casts the captured objects and the argument to the types
 * its handler expects.
 */
package com.zenlevo.mercury.ui.chat;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.XpUsSjIZkp6WYlaSg0efdKkdr;

import com.zenlevo.hermes.telemetry.TelemetryParamBuilder;
import com.zenlevo.hermes.viewmodel.DiffListAdapter;
import com.zenlevo.mercury.model.Chat;
import com.zenlevo.mercury.ui.chat.list.ChatroomPlayersFragment;
import com.zenlevo.mercury.ui.common.NotificationUtilKt;
import com.zenlevo.mercury.ui.mood.OnlineStatusListFragment;
import com.zenlevo.mercury.ui.sticker.AnimatedStickerListFragment;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ChatLambdaWrapper implements Function1 {
    public final int kind;
    public final Object primary;
    /**
     * Passed to every handler. For example, kind 2 hands it to updatePushTokenParams between two
     * strings.
     */
    public final int number;
    public final Object secondary;

    /**
     * Parameter order is primary, number, secondary, kind.
     */
    public ChatLambdaWrapper(Object primary, int number, Object secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.number = number;
        this.secondary = secondary;
    }

    /**
     * Parameter order is primary, secondary, number, kind; for the same values it yields the same
     * object as the other constructor.
     */
    public ChatLambdaWrapper(Object primary, Object secondary, int number, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.number = number;
    }

    @Override
    public final Object invoke(Object p1) {
        int k = this.kind;
        int n = this.number;
        Object s = this.secondary;
        Object p = this.primary;
        // The roles of the captured objects change per case. In kind 3 the adapter is primary and
        // the fragment secondary, while the default case reverses this. Any kind above 3 takes the
        // sticker-list path.
        switch (k) {
            case 0:
                return AbstractChatroomKt.onPanelButtonClick((XpUsSjIZkp6WYlaSg0efdKkdr) p, (PanelButton) s, n, (FrameLayout) p1);
            case 1:
                return ChatroomPlayersFragment.handlePlayerClick((Chat) p, n, (ChatroomPlayersFragment) s, (View) p1);
            case 2:
                return NotificationUtilKt.updatePushTokenParams((String) p, n, (String) s, (TelemetryParamBuilder) p1);
            case 3:
                return OnlineStatusListFragment.onRecentStickersChanged((DiffListAdapter) p, (OnlineStatusListFragment) s, n, (List) p1);
            default:
                return AnimatedStickerListFragment.onStickerListChanged((AnimatedStickerListFragment) p, n, (DiffListAdapter) s, (List) p1);
        }
    }
}
