/*
 * One-argument Kotlin function on the party offline screen that reacts to taps on a user's avatar
 * or name. The user captured at construction travels with the fragment into the handler, so each
 * instance is tied to one user.
 */
package com.zenlevo.mercury.ui.chat.detail;

import kotlin.jvm.functions.Function1;

import android.widget.TextView;

import com.zenlevo.hermesglide.view.OvalImageView;
import com.zenlevo.mercurymodel.User;

public final class PartyOfflineInvoker implements Function1 {
    public final int index;
    public final PartyOfflineFragment fragment;
    public final User user;

    public PartyOfflineInvoker(PartyOfflineFragment partyOfflineFragment, User user, int i) {
        this.index = i;
        this.fragment = partyOfflineFragment;
        this.user = user;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        PartyOfflineFragment partyOfflineFragment = this.fragment;
        User user = this.user;
        // Index 0 expects the argument to be an OvalImageView avatar, and any other index expects
        // a TextView name. An argument of the wrong type fails the cast.
        switch (i) {
            case 0:
                return PartyOfflineFragment.onUserHeadClicked$lambda$6(partyOfflineFragment, user, (OvalImageView) obj);
            default:
                return PartyOfflineFragment.onUserNameClicked$lambda$4(partyOfflineFragment, user, (TextView) obj);
        }
    }
}
