/*
 * Holds a NavFragment and an index as a two-argument Kotlin function; the index decides which
 * concrete fragment subclass the stored fragment is cast to and which of three static handlers
 * receives it, together with the two arguments.
 */
package com.zenlevo.mercury.ui.chat.detail;

import kotlin.jvm.functions.Function2;

import android.view.View;

import androidx.fragment.app.XpUsSjIZkp6WYlaSg0efdKkdr;

import com.zenlevo.hermes.nav.NavFragment;

public final class NavFragmentBiFunction implements Function2 {
    public final int index;
    public final NavFragment fragment;

    public NavFragmentBiFunction(NavFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    // Forwards to the callback of the fragment type selected by index.
    @Override
    public final Object invoke(Object p0, Object p1) {
        int index = this.index;
        NavFragment fragment = this.fragment;
        // Index and fragment type must match: index 1 paired with a ChatroomFragment, for example,
        // throws ClassCastException at the AllRolesFragment cast.
        switch (index) {
            case 0:
                return LiveMembersFragment$loadContents$1.handleMemberView((LiveMembersFragment) fragment,
                        (LiveMemberHolder) p0, (View) p1);
            case 1:
                return AllRolesFragment.handleAddRoleView((AllRolesFragment) fragment, (AddRoleHolder) p0, (View) p1);
            default:
                return ChatroomFragment.handleFragmentView((ChatroomFragment) fragment,
                        (XpUsSjIZkp6WYlaSg0efdKkdr) p0, (View) p1);
        }
    }
}
