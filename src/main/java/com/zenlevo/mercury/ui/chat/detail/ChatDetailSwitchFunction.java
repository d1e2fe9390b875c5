/*
 * Routes a single-argument callback to one of five targets, each needing three captured values,
 * picked by an integer kind. invoke casts the three slots and its argument to the target's
 * parameter types in slot order and returns the result. The type each slot holds changes with the
 * kind.
 */
package com.zenlevo.mercury.ui.chat.detail;

import kotlin.jvm.functions.Function1;

import android.view.View;
import android.widget.TextView;

import com.zenlevo.hermes.viewmodel.ManualListAdapter;
import com.zenlevo.mercury.model.Role;
import com.zenlevo.mercury.repository.ObjectPool;
import com.zenlevo.mercurymodel.User;

import java.util.List;

public final class ChatDetailSwitchFunction implements Function1 {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Nothing ties the slots to the kind. For kind 1 the first slot must be the chatroom fragment
     * and the second a TextView, otherwise invoke throws a ClassCastException.
     */
    public ChatDetailSwitchFunction(int kind, Object firstArg, Object secondArg, Object thirdArg) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int kind = this.kind;
        Object thirdArg = this.thirdArg;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        switch (kind) {
            case 0:
                return BubbleMessageViewHolder.dispatchUserRoleClick((User) firstArg, (Long) secondArg, (Role) thirdArg, (View) value);
            case 1:
                return ChatroomFragment.bindHelloMessage((ChatroomFragment) firstArg, (TextView) secondArg, (String) thirdArg, (TextView) value);
            case 2:
                return CommonReactionDetailFragment.updateReactorHolders((ObjectPool) firstArg, (CommonReactionDetailFragment) secondArg, (ManualListAdapter) thirdArg, (List) value);
            case 3:
                return DiceFragment.updateDiceList((List) firstArg, (DiceFragment) secondArg, (ManualListAdapter) thirdArg, (ChatroomEventWrappers.ChatItem) value);
            // Every kind other than 0 to 3 ends here. The fragment sits in the third slot here,
            // not in the second as it does for kind 2.
            default:
                return ReactionDetailFragment.updateReactionDetail((ManualListAdapter) firstArg, (ReactionHolder) secondArg, (ReactionDetailFragment) thirdArg, (List) value);
        }
    }
}
