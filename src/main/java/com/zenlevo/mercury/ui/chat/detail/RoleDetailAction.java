/*
 * Pairs a RoleDetailFragment with one Role. When invoked with a value, it runs a toggle,
 * text-binding or switch-change handler for that role and returns the handler's result.
 */
package com.zenlevo.mercury.ui.chat.detail;

import kotlin.jvm.functions.Function1;

import android.widget.TextView;

import com.zenlevo.mercury.model.Role;

public final class RoleDetailAction implements Function1 {
    // Selects which RoleDetailFragment handler this instance runs.
    public final int kind;
    public final RoleDetailFragment fragment;
    public final Role role;

    public RoleDetailAction(RoleDetailFragment fragment, Role role, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.role = role;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 2 both take a Boolean but go to different handlers, onRoleToggled
                // and onRoleSwitchChanged.
                return RoleDetailFragment.onRoleToggled(this.fragment, this.role, (Boolean) obj);
            case 1:
                // Kind 1 expects a TextView instead, so the argument type a caller must pass
                // depends on kind.
                return RoleDetailFragment.bindRoleTextView(this.fragment, this.role, (TextView) obj);
            default:
                return RoleDetailFragment.onRoleSwitchChanged(this.fragment, this.role, (Boolean) obj);
        }
    }
}
