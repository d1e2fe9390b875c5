/*
 * Combines a StageFragment, a ManualListAdapter, a RolePageAdapter and an index into a
 * one-argument function that receives a List and passes it, with all three captured objects, to
 * one of two static StageFragment handlers.
 */
package com.zenlevo.mercury.ui.chat.detail;

import kotlin.jvm.functions.Function1;

import com.zenlevo.hermes.viewmodel.ManualListAdapter;

import java.util.List;

public final class StageListAction implements Function1 {
    public final int index;
    public final StageFragment fragment;
    public final ManualListAdapter listAdapter;
    public final RolePageAdapter rolePageAdapter;

    public StageListAction(StageFragment fragment, ManualListAdapter listAdapter, RolePageAdapter rolePageAdapter,
            int index) {
        this.index = index;
        this.fragment = fragment;
        this.listAdapter = listAdapter;
        this.rolePageAdapter = rolePageAdapter;
    }

    // Forwards to the fragment callback selected by index.
    @Override
    public final Object invoke(Object p0) {
        int index = this.index;
        ManualListAdapter listAdapter = this.listAdapter;
        StageFragment fragment = this.fragment;
        RolePageAdapter rolePageAdapter = this.rolePageAdapter;
        // The List cast runs before the switch, so a non-List argument fails for both indexes,
        // while a null passes the cast and reaches the handler.
        List list = (List) p0;
        switch (index) {
            case 0:
                return StageFragment.handleRolePages(fragment, listAdapter, rolePageAdapter, list);
            default:
                return StageFragment.handleRolePagesUpdate(fragment, listAdapter, rolePageAdapter, list);
        }
    }
}
