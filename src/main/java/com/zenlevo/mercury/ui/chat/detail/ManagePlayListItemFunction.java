/*
 * Binds a ManagePlayListFragment and one PlayListItemHolder into a zero-argument callback. Each
 * invoke passes both to a helper chosen by kind and returns its result. Kinds 0 to 3 select the
 * numbered handleListPayload helpers; 4 and any other value select
 * handleListPayload$onPlayItemRemoved.
 */
package com.zenlevo.mercury.ui.chat.detail;

public final class ManagePlayListItemFunction implements ContentHolder.VoidCallback {
    /**
     * The holder reference is fixed at construction, so every later invoke acts on this same
     * holder object.
     */
    public final PlayListItemHolder item;
    public final int kind;
    public final ManagePlayListFragment target;

    public ManagePlayListItemFunction(ManagePlayListFragment managePlayListFragment, PlayListItemHolder playListItemHolder, int i) {
        this.kind = i;
        this.target = managePlayListFragment;
        this.item = playListItemHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ManagePlayListFragment.handleListPayload$lambda$0(this.target, this.item);
            case 1:
                return ManagePlayListFragment.handleListPayload$lambda$1(this.target, this.item);
            case 2:
                return ManagePlayListFragment.handleListPayload$lambda$2(this.target, this.item);
            case 3:
                return ManagePlayListFragment.handleListPayload$lambda$3(this.target, this.item);
            default:
                return ManagePlayListFragment.handleListPayload$onPlayItemRemoved(this.target, this.item);
        }
    }
}
