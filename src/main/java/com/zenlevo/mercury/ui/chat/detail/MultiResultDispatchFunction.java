/*
 * One ContentHolder.Function2 class serves two-argument callbacks across several chat screens.
 * Kind picks one static helper, both arguments are cast to that helper's parameter types, and its
 * return value is passed back unchanged. No state is kept besides kind.
 */
package com.zenlevo.mercury.ui.chat.detail;

import android.content.Intent;

import com.zenlevo.hermes.nav.NavFragment;
import com.zenlevo.hermes.nav.UnitResult;
import com.zenlevo.mercury.repository.RepoDep;
import com.zenlevo.mercury.ui.common.PickMediaResult;

public final class MultiResultDispatchFunction implements ContentHolder.Function2 {
    public final int kind;

    public MultiResultDispatchFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both casts run before the call, so swapped or wrongly typed arguments fail here with
        // ClassCastException. Kind 9 and any value outside 0 to 8 reach the last StageFragment
        // method.
        switch (this.kind) {
            case 0:
                return ChatroomFragment$pickMessageMedia$1.sendPickedMedia$lambda$2((ChatroomFragment) obj, (PickMediaResult) obj2);
            case 1:
                return ChatroomFragment.createChatViewModel$lambda$5((Long) obj, (RepoDep) obj2);
            case 2:
                return InviteMembersFragmentKt.inviteViewModel$lambda$0((NavFragment) obj, (UnitResult) obj2);
            case 3:
                return ManagePlayListFragment.handleIntentResult$lambda$6((ManagePlayListFragment) obj, (Intent) obj2);
            case 4:
                return ManagePlayListFragment.handleIntentResult$lambda$9((ManagePlayListFragment) obj, (Intent) obj2);
            case 5:
                return MessageForwardFragment.createModel$lambda$1$lambda$0((RepoDep) obj, (MessageForwardFragmentArgs) obj2);
            case 6:
                // Kinds 6 to 9 take a fragment plus a Boolean; a null Boolean passes the cast and
                // is handed on as null.
                return ScreeningRoomFragment.registerJoinActivityObserver$lambda$6((ScreeningRoomFragment) obj, (Boolean) obj2);
            case 7:
                return StageFragment.registerLivePermissionObserver$lambda$20((StageFragment) obj, (Boolean) obj2);
            case 8:
                return StageFragment.observeLiveTalkState$lambda$16((StageFragment) obj, (Boolean) obj2);
            default:
                return StageFragment.observeLiveTalkState$lambda$17((StageFragment) obj, (Boolean) obj2);
        }
    }
}
