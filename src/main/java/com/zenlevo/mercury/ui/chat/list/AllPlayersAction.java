/*
 * Binds a ChatroomAllPlayersFragment and one PlayerHolder into a Kotlin no-argument function that
 * calls one of six static fragment callbacks. The selector given at construction picks the
 * callback and is final, so each instance performs one fixed action for one player. Both captured
 * values are passed unchanged on every call.
 */
package com.zenlevo.mercury.ui.chat.list;

import kotlin.jvm.functions.Function0;

public final class AllPlayersAction implements Function0 {
    public AllPlayersAction(ChatroomAllPlayersFragment fragment, PlayerHolder playerHolder, int selector) {
        this.switching_field = selector;
        this.fragment = fragment;
        this.playerHolder = playerHolder;
    }

    public final int switching_field;
    public final ChatroomAllPlayersFragment fragment;
    public final PlayerHolder playerHolder;

    @Override
    public final Object invoke() {
        // Three of the six branches, 2, 4 and the default, go to popup mute callbacks; 3 uses the
        // list variant and 1 the player-list callback.
        switch (this.switching_field) {
            case 0:
                return ChatroomAllPlayersFragment.toggleMuteFromPopupLambda19(this.fragment, this.playerHolder);
            case 1:
                return ChatroomAllPlayersFragment.createPlayerListLambda11(this.fragment, this.playerHolder);
            case 2:
                return ChatroomAllPlayersFragment.toggleMuteFromPopupLambda20(this.fragment, this.playerHolder);
            case 3:
                return ChatroomAllPlayersFragment.toggleMuteFromListLambda21(this.fragment, this.playerHolder);
            case 4:
                return ChatroomAllPlayersFragment.toggleMuteFromPopupLambda18(this.fragment, this.playerHolder);
            // Selector 5 and any value outside 0 to 4 fall through to this popup callback.
            default:
                return ChatroomAllPlayersFragment.toggleMuteFromPopupLambda17(this.fragment, this.playerHolder);
        }
    }
}
