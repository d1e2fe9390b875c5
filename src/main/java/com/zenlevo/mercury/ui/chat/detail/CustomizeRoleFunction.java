/*
 * Zero-argument ContentHolder.VoidCallback for one CustomizeRoleFragment: invoke passes the
 * fragment to chatViewModel$lambda$5 when kind is 0, otherwise to audioPlayer$lambda$0, and
 * returns its result.
 */
package com.zenlevo.mercury.ui.chat.detail;

public final class CustomizeRoleFunction implements ContentHolder.VoidCallback {
    public final int kind;
    public final CustomizeRoleFragment target;

    public CustomizeRoleFunction(CustomizeRoleFragment customizeRoleFragment, int i) {
        this.kind = i;
        this.target = customizeRoleFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CustomizeRoleFragment.chatViewModel$lambda$5(this.target);
            default:
                return CustomizeRoleFragment.audioPlayer$lambda$0(this.target);
        }
    }
}
