/*
 * Packs one of three callbacks into a single-argument Kotlin function, picked by an integer kind
 * fixed at construction. invoke casts the captured boolean, the two object slots and its own
 * argument to the types the chosen target expects, then returns that target's result.
 */
package com.zenlevo.mercury.ui.chat.detail;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.widget.ImageView;

import com.zenlevo.hermes.nav.NavFragment;
import com.zenlevo.mercury.databinding.ModerationAppealBinding;
import com.zenlevo.mercury.model.Role;
import com.zenlevo.mercury.ui.common.ModerationAndAppealKt;
import com.zenlevo.mercury.ui.common.jsbridge.BridgeAlertAction;
import com.zenlevo.mercury.ui.common.jsbridge.JavaScriptHookNativePage;

public final class ChatDetailCaptureFunction implements Function1 {
    public final int kind;
    public final boolean flag;
    public final Object owner;
    public final Object role;

    /**
     * Always sets kind 0, so an instance built here always routes to the role avatar callback.
     */
    public ChatDetailCaptureFunction(RoleDetailFragment owner, boolean flag, Role role) {
        this.kind = 0;
        this.owner = owner;
        this.flag = flag;
        this.role = role;
    }

    /**
     * The owner and role slots hold different types for each kind, and nothing checks them here. A
     * mismatch shows up only as a ClassCastException when invoke runs.
     */
    public ChatDetailCaptureFunction(int kind, Object owner, Object role, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.owner = owner;
        this.role = role;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int kind = this.kind;
        boolean flag = this.flag;
        Object role = this.role;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                return RoleDetailFragment.onRoleAvatarBound((RoleDetailFragment) owner, flag, (Role) role, (ImageView) value);
            case 1:
                return ModerationAndAppealKt.onContainerChanged(flag, (ModerationAppealBinding) owner, (NavFragment) role, (ChatroomEventWrappers.ChatItem) value);
            // Any kind other than 0 or 1 lands here. The owner slot is read as a Context and the
            // role slot as the page.
            default:
                return JavaScriptHookNativePage.onBridgeAlert(flag, (Context) owner, (JavaScriptHookNativePage) role, (BridgeAlertAction) value);
        }
    }
}
