/*
 * Routes a single-argument callback to one of thirteen targets across the chat detail screens,
 * chosen by an integer kind set at construction. Each instance captures one object, which goes
 * first to the target, while the invoke argument goes second. Both are cast to the types that
 * target declares, and the target's result is returned unchanged.
 */
package com.zenlevo.mercury.ui.chat.detail;

import kotlin.jvm.functions.Function1;

import android.util.SizeF;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlevo.hermes.action.Event;
import com.zenlevo.hermes.utils.DelayableAction;
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState;
import com.zenlevo.mercury.db.ReplyMessage;
import com.zenlevo.mercury.model.Chat;
import com.zenlevo.mercury.ui.common.view.MercuryTextView;
import com.zenlevo.mercurymodel.User;

import java.util.List;

public final class ChatDetailFunction implements Function1 {
    public final int kind;
    public final Object target;

    /**
     * Takes the captured object before the kind, the reverse of the field order. The kind must
     * match what target holds, because invoke casts it without checking.
     */
    public ChatDetailFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int kind = this.kind;
        Object target = this.target;
        // Kinds 0 to 11 each name one target, and no kind is rejected, because anything else falls
        // to the default.
        switch (kind) {
            case 0:
                return AllRolesFragment.onRoleEventReceived((AllRolesFragment) target, (Event) value);
            case 1:
                return BubbleMessageViewHolder.dispatchUserClick((User) target, (View) value);
            case 2:
                return BubblePredictionStartMessageViewHolder.resizeWebView((BubblePredictionStartMessageViewHolder) target, (SizeF) value);
            case 3:
                return BubbleTextMessageViewHolder.onPredictionCardClick((ReplyMessage) target, (TextView) value);
            case 4:
                return CommonReactionDetailFragment.onChatLoaded((CommonReactionDetailFragment) target, (Chat) value);
            case 5:
                return CustomizeRoleFragment.bindDescription((MercuryTextView) target, (com.zenlevo.mercurymodel.Character) value);
            case 6:
                return LiveMembersFragment.refreshUsers((LiveMembersFragment) target, (Chat) value);
            case 7:
                return MessageForwardFragment.endActionOnLoaded((DelayableAction) target, (DeprecatedLoadState) value);
            case 8:
                return RoleDetailListFragment.bindRoleDetailList((RoleDetailListFragment) target, (List) value);
            case 9:
                return RoleDetailViewHolder.onBigMoreClick((RoleDetailHolder) target, (ImageView) value);
            case 10:
                // Here the captured object is the view and the invoke argument is a String, so
                // this kind needs string input.
                return ScreeningRoomVideoPlayerFragmentKt.loadScreeningRoomCover((ImageView) target, (String) value);
            case 11:
                return VoiceCallFragment.onMuteChanged((VoiceCallFragment) target, (Boolean) value);
            // Any kind outside 0 to 11, negatives included, reaches the voters close handler, with
            // the argument cast to a View.
            default:
                return VotersFragment.onCloseClicked((VotersFragment) target, (View) value);
        }
    }
}
