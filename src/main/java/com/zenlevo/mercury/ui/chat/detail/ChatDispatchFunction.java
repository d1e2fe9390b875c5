/*
 * One Function1 class covers many one-argument callbacks across the chat screens. The constructor
 * fixes kind, and each invoke casts its argument to the type the selected static method takes,
 * then returns that method's result unchanged. The object holds no state besides kind, so the same
 * kind gives the same mapping however often it runs.
 */
package com.zenlevo.mercury.ui.chat.detail;

import ScopeHolder.ScopeProvider;

import kotlin.jvm.functions.Function1;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenlevo.mercury.model.Chat;
import com.zenlevo.mercury.model.ListPayload;
import com.zenlevo.mercury.repository.RepoDep;
import com.zenlevo.mercury.utils.Insets;

import java.util.List;

public final class ChatDispatchFunction implements Function1 {
    /**
     * Kinds 0 to 24 each map to a separate method; 25 and any other value, including a negative
     * number, reach the default branch.
     */
    public final int kind;

    public ChatDispatchFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast runs before the call, so a wrong argument type fails with ClassCastException
        // here, for example a Chat given to kind 7, which expects a List.
        switch (this.kind) {
            case 0:
                return ManagePlayListFragment$addRemoteVideoToPlayList$1.LoadingItem$lambda$4$lambda$3$lambda$0((ScopeProvider) obj);
            case 1:
                // Kinds 1 to 6 all take a Chat and call freeToSpeakState helpers with suffixes
                // running down from 11 to 6, so kind and suffix always add up to 12.
                return ActivityPermissionFragment.freeToSpeakState$lambda$11((Chat) obj);
            case 2:
                return ActivityPermissionFragment.freeToSpeakState$lambda$10((Chat) obj);
            case 3:
                return ActivityPermissionFragment.freeToSpeakState$lambda$9((Chat) obj);
            case 4:
                return ActivityPermissionFragment.freeToSpeakState$lambda$8((Chat) obj);
            case 5:
                return ActivityPermissionFragment.freeToSpeakState$lambda$7((Chat) obj);
            case 6:
                return ActivityPermissionFragment.freeToSpeakState$lambda$6((Chat) obj);
            case 7:
                return ChatAllInUseRolesFragment.onAdapterBind$lambda$2((List) obj);
            case 8:
                return ChatroomFragment.chatViewModel1$lambda$38((Insets) obj);
            case 9:
                // Kinds 9, 10 and 12 all expect a ChatroomEventWrappers.Unit, and 13 and 14 an
                // ImePanel, so they can only be fed by sources emitting those types.
                return ChatroomFragment.inviteTokenStateVM2$lambda$107((ChatroomEventWrappers.Unit) obj);
            case 10:
                return ChatroomFragment.inviteTokenStateVM1$lambda$106((ChatroomEventWrappers.Unit) obj);
            case 11:
                return ChatroomFragment.observeUIState$lambda$44((ChatroomFragment) obj);
            case 12:
                return ChatroomFragment.textEditViewModel$lambda$43((ChatroomEventWrappers.Unit) obj);
            case 13:
                return ChatroomFragment.chatBottomBar2$lambda$32$lambda$31((ImePanel) obj);
            case 14:
                return ChatroomFragment.chatBottomBar$lambda$30((ImePanel) obj);
            case 15:
                return CustomizeRoleFragment.onUserIconClick$lambda$25((FrameLayout) obj);
            case 16:
                return DiceFragment.diceViewModel$lambda$1((RepoDep) obj);
            case 17:
                return ManagePlayListFragment.LoadingItem$lambda$4$lambda$3((ListPayload) obj);
            case 18:
                // Kind 18 is the only case that skips the cast, so any object, including null,
                // reaches onReplyForward unchanged.
                return MessageForwardFragmentKt.onReplyForward(obj);
            case 19:
                // The argument arrives as a boxed Long; a null passes the cast and reaches the
                // helper as null.
                return RecordingDialogFragment.recordingViewModel$lambda$4$lambda$3((Long) obj);
            case 20:
                return RoleDetailFragment.assignRole$lambda$12$lambda$10((ConstraintLayout) obj);
            case 21:
                return RoleDetailFragment.LoadingItem$lambda$2((LinearLayout) obj);
            case 22:
                // Kinds 22 to 24 and the default all take a ChatItem and call bindProtocol
                // variants; the default calls the one with suffix 10.
                return VoiceRoleItemViewHolder.bindProtocol$lambda$13((ChatroomEventWrappers.ChatItem) obj);
            case 23:
                return VoiceRoleItemViewHolder.bindProtocol$lambda$12((ChatroomEventWrappers.ChatItem) obj);
            case 24:
                return VoiceRoleItemViewHolder.bindProtocol$lambda$11((ChatroomEventWrappers.ChatItem) obj);
            default:
                return VoiceRoleItemViewHolder.bindProtocol$lambda$10((ChatroomEventWrappers.ChatItem) obj);
        }
    }
}
