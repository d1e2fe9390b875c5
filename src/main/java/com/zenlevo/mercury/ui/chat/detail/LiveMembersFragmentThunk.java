/*
 * Supplies a value for the live members fragment on demand as a no-argument function. Kind 0
 * yields the sender id and any other kind the chat view model. The fragment's static accessor is
 * called again on every invoke, so any caching is up to it.
 */
package com.zenlevo.mercury.ui.chat.detail;

public final class LiveMembersFragmentThunk implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final LiveMembersFragment fragment;

    public LiveMembersFragmentThunk(LiveMembersFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }


    @Override // kotlin.jvm.functions.Function0
	public final Object invoke() {
        int kind = this.kind;
        LiveMembersFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                return LiveMembersFragment.resolveSenderId(fragment);
            default:
                return LiveMembersFragment.provideChatViewModel(fragment);
        }
    }
}
