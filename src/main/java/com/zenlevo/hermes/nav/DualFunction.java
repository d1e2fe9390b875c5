/*
 * Holds three captured objects and forwards them, with two call-time arguments, to either
 * ActionBarController.bindContents or a broadcast-listener lambda.
 */
package com.zenlevo.hermes.nav;

import android.app.Activity;

import java.util.List;

import androidx.fragment.app.Fragment;

public final class DualFunction implements ContentHolder.Function2 {
    public final int $r8$classId;
    public final Object fragment;
    public final Object listener;
    public final Object value;

    /**
     * Takes plain Objects, so a mismatch between the id and the stored types only shows up as a
     * ClassCastException inside invoke.
     */
    public DualFunction(int i, Object obj, Object obj2, Object obj3) {
        this.$r8$classId = i;
        this.value = obj;
        this.listener = obj2;
        this.fragment = obj3;
    }

    @Override // ContentHolder.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                return ActionBarController.bindContents((ActionBarController) this.value, (ActionBarContents) this.listener, (Fragment) this.fragment, (List) obj, (String) obj2);
            default:
                // Every id other than 0 takes this path, and the second call-time argument is
                // passed on without a cast.
                return EventBroadcasterKt$listenToAnyBroadcast$2.listenToAnyBroadcast$lambda$5$lambda$4((Activity) this.value, (ContentHolder.Function3) this.listener, (Activity) this.fragment, (String) obj, obj2);
        }
    }
}
