/*
 * Adapts many unrelated static one-argument handlers to a single function interface, so one class
 * can stand in for many callbacks. The id fixed at construction picks the handler on each invoke
 * call. The argument is cast to that handler's parameter type, and the handler's return value is
 * passed straight back. The instance holds no other state, so it can be invoked repeatedly and
 * routes the same way each time.
 */
package com.zenlevo.hermes.view;

import UmMXgfjfytVKG27O4QmvswdTju0.KeT4R4fIdfAxsq9b8ORJ;

import aiWAn2MZDvyG.lSirAEKGrBInkv1qo9AvZCvGpgpo;
import aiWAn2MZDvyG.zdyd1oQ48oVOG;

import android.view.View;

import com.zenlevo.hermes.telemetry.TelemetryParamBuilder;
import com.zenlevo.mercury.model.Chat;
import com.zenlevo.mercury.repository.LiveDataPool;
import com.zenlevo.mercury.repository.LocalValueStore;
import com.zenlevo.mercury.repository.ValuePool;
import com.zenlevo.mercury.rtc.ChannelSpec;
import com.zenlevo.mercury.rtc.IRtcEngine;
import com.zenlevo.mercury.rtc.TabUnreadDot;
import com.zenlevo.mercury.rtc.UnreadObject;
import com.zenlevo.mercury.ui.app.ApiActiveUserReporter;
import com.zenlevo.mercury.ui.app.FirebaseTokenKt;
import com.zenlevo.mercury.ui.app.TheApplication;
import com.zenlevo.mercury.ui.chat.detail.message_holder.AlertMessageViewHolder;
import com.zenlevo.mercury.ui.chat.detail.message_holder.MeetMatchDetailRateViewHolder;
import com.zenlevo.mercury.ui.chat.dialog.SilentActivityCountDownDialog;
import com.zenlevo.mercury.ui.chat.miniroom.DirectMiniRoomFragment;
import com.zenlevo.mercury.ui.chat.view.AtMentionAllItemHolder;
import com.zenlevo.mercury.ui.chat.view.AtMentionFragment;
import com.zenlevo.mercury.ui.chat.view.AtMentionItemHolder;
import com.zenlevo.mercury.ui.circle.JoinContainerKt;
import com.zenlevo.mercury.ui.common.SessionData;
import com.zenlevo.mercury.ui.user.UserIconView;
import com.zenlevo.mercurymodel.User;

/* Single-argument function that forwards to one of several static handlers, chosen by id. */
public final class DispatchOneArgFunction implements KeT4R4fIdfAxsq9b8ORJ {
    /**
     * Selects the handler. It is set once in the constructor and never changed, so a given
     * instance always routes to the same target.
     */
    public final int id;

    /**
     * No range check is made here; an out-of-range id only shows up when invoke casts the argument
     * for the default handler.
     */
    public DispatchOneArgFunction(int i) {
        this.id = i;
    }

    /**
     * Each branch's cast throws ClassCastException if the argument does not match the type its id
     * expects; a null argument passes any cast and reaches the handler unchanged.
     */
    @Override
    public final Object invoke(Object obj) {
        // Ids 0 to 2 route views to DragConfig, 5 to 8 take the key or the value from LiveDataPool
        // records, 10 to 12 feed ApiActiveUserReporter, and 20 to 27 go to the at-mention holder
        // and fragment handlers.
        switch (this.id) {
            case 0:
                return DragConfig.applyDragToView((View) obj);
            case 1:
                return DragConfig.findDragHandle((View) obj);
            case 2:
                return DragConfig.resetDragState((View) obj);
            case 3:
                return FloatingWindowKt.attachFloatingView((View) obj);
            case 4:
                return VisibleChildren.isChildVisible((View) obj);
            case 5:
                return LocalValueStore.recordKey((LiveDataPool.Record) obj);
            case 6:
                return LocalValueStore.recordValue((LiveDataPool.Record) obj);
            case 7:
                return ValuePool.pooledValue((LiveDataPool.Record) obj);
            case 8:
                return ValuePool.pooledKey((LiveDataPool.Record) obj);
            case 9:
                return TabUnreadDot.unreadCountOf((UnreadObject) obj);
            // The Integer cast means a Long or other boxed number passed here fails rather than
            // being converted.
            case 10:
                return ApiActiveUserReporter.onActiveCount((Integer) obj);
            case 11:
                return ApiActiveUserReporter.onRtcEngine((IRtcEngine) obj);
            case 12:
                return ApiActiveUserReporter.onCurrentUser((User) obj);
            case 13:
                return FirebaseTokenKt.addTokenParams((TelemetryParamBuilder) obj);
            case 14:
                return TheApplication.onChannelSpec((ChannelSpec) obj);
            case 15:
                return TheApplication.onSessionData((SessionData) obj);
            case 16:
                return AlertMessageViewHolder.userDisplayName((User) obj);
            case 17:
                return MeetMatchDetailRateViewHolder.bindUserIcon((UserIconView) obj);
            case 18:
                return SilentActivityCountDownDialog.handleCountDownResult((zdyd1oQ48oVOG) obj);
            case 19:
                return DirectMiniRoomFragment.resolveUserLabel((User) obj);
            case 20:
                return AtMentionAllItemHolder.bindMentionAll((AtMentionAllItemHolder) obj);
            case 21:
                return AtMentionFragment.onChatLoaded((Chat) obj);
            case 22:
                return AtMentionFragment.onMentionResult((lSirAEKGrBInkv1qo9AvZCvGpgpo) obj);
            case 23:
                return AtMentionItemHolder.bindAvatar((AtMentionItemHolder) obj);
            case 24:
                return AtMentionItemHolder.bindName((AtMentionItemHolder) obj);
            case 25:
                return AtMentionItemHolder.bindSubtitle((AtMentionItemHolder) obj);
            case 26:
                return AtMentionItemHolder.bindBadge((AtMentionItemHolder) obj);
            case 27:
                return AtMentionItemHolder.bindSelection((AtMentionItemHolder) obj);
            case 28:
                return JoinContainerKt.onChatJoined((Chat) obj);
            // Any id outside 0 to 28, such as 29 or -1, lands here, so the argument must then be
            // castable to lSirAEKGrBInkv1qo9AvZCvGpgpo.
            default:
                return JoinContainerKt.onJoinResult((lSirAEKGrBInkv1qo9AvZCvGpgpo) obj);
        }
    }
}
