/*
 * One-argument Kotlin function that dispatches role detail screen callbacks to the fragment by an
 * index fixed at construction. The branches cover an avatar image tap, a frame layout and a
 * progress button set up when the view is created, a plain view click, and a Boolean state change.
 */
package com.zenlevo.mercury.ui.chat.detail;

import kotlin.jvm.functions.Function1;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenlevo.hermes.view.ProgressTextButton;

public final class RoleDetailInvoker implements Function1 {
    public final int index;
    public final RoleDetailFragment fragment;

    public RoleDetailInvoker(RoleDetailFragment roleDetailFragment, int i) {
        this.index = i;
        this.fragment = roleDetailFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        RoleDetailFragment roleDetailFragment = this.fragment;
        // Each index fixes the expected argument type: 0 needs an ImageView, 1 a FrameLayout, 2 a
        // ProgressTextButton and 3 any View. Every other index, such as 4, needs a Boolean.
        switch (i) {
            case 0:
                return RoleDetailFragment.onRoleAvatarClick$lambda$18(roleDetailFragment, (ImageView) obj);
            case 1:
                return RoleDetailFragment.doViewCreated$lambda$3(roleDetailFragment, (FrameLayout) obj);
            case 2:
                return RoleDetailFragment.doViewCreated$lambda$2(roleDetailFragment, (ProgressTextButton) obj);
            case 3:
                return RoleDetailFragment.onViewCreated$lambda$10(roleDetailFragment, (View) obj);
            default:
                return RoleDetailFragment.doViewCreated$lambda$4(roleDetailFragment, (Boolean) obj);
        }
    }
}
