/*
 * Exposes three static role-update callbacks of ChatroomAllPlayersFragment as a Kotlin
 * four-argument function bound to one fragment, with the callback picked by a selector set at
 * construction. Every branch casts the arguments the same way, in the order Long, Integer,
 * ProgressImageButton and Boolean, so callers must pass them in that order.
 */
package com.zenlevo.mercury.ui.chat.list;

import kotlin.jvm.functions.Function4;

import com.zenlevo.hermes.view.ProgressImageButton;

public final class AllPlayersQuadAction implements Function4 {
    public AllPlayersQuadAction(ChatroomAllPlayersFragment fragment, int selector) {
        this.switching_field = selector;
        this.fragment = fragment;
    }

    public final int switching_field;
    public final ChatroomAllPlayersFragment fragment;

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        switch (this.switching_field) {
            case 0:
                return ChatroomAllPlayersFragment.updateRoleCallbackLambda31(this.fragment, (Long) first, (Integer) second, (ProgressImageButton) third, (Boolean) fourth);
            case 1:
                return ChatroomAllPlayersFragment.updateRoleCallbackLambda41(this.fragment, (Long) first, (Integer) second, (ProgressImageButton) third, (Boolean) fourth);
            // Selector 2 and any value other than 0 and 1 call the third callback.
            default:
                return ChatroomAllPlayersFragment.updateRoleCallbackLambda51(this.fragment, (Long) first, (Integer) second, (ProgressImageButton) third, (Boolean) fourth);
        }
    }
}
