/*
 * Kotlin one-argument callback that calls DisplayPushKt.slideOutMessageAndMaybeBack and returns
 * its result. It passes the activity, back flag, adapter and layout manager captured at
 * construction, plus the Boolean it receives. Instances serve as the callback inside the push
 * click and dismiss handlers.
 */
package com.zenlevo.mercury.ui.push;

import kotlin.jvm.functions.Function1;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenlevo.hermes.nav.NavActivity;
import com.zenlevo.hermes.viewmodel.ManualListAdapter;

public final class PushListScrollHandler implements Function1 {
    public final NavActivity activity;
    public final boolean allowBack;
    public final ManualListAdapter adapter;
    public final LinearLayoutManager layoutManager;

    public PushListScrollHandler(NavActivity navActivity, boolean z, ManualListAdapter manualListAdapter, LinearLayoutManager linearLayoutManager) {
        this.activity = navActivity;
        this.allowBack = z;
        this.adapter = manualListAdapter;
        this.layoutManager = linearLayoutManager;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is unboxed, so a null Boolean throws NullPointerException before the
        // slide-out method runs.
        return DisplayPushKt.slideOutMessageAndMaybeBack(this.activity, this.allowBack, this.adapter, this.layoutManager, ((Boolean) obj).booleanValue());
    }
}
