/*
 * Fixes a target and one extra argument, then on invoke forwards them with both call arguments to
 * the static method chosen by id. Branch 0 expects two Long values, and the other branch expects a
 * NavFragment and an Intent.
 */
package com.zenlevo.mercury.ui.common.jsbridge;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zenlevo.hermes.nav.NavFragment;
import kotlin.jvm.functions.Function2;

// The id selects which two-argument function is called.
public final class JsTwoArgDispatcher implements Function2 {

    /**
     * Every id except 0 selects the audio-pick branch.
     */
    public final int id;
    public final Object target;
    public final Object arg;

    public JsTwoArgDispatcher(int id, Object target, Object arg) {
        this.id = id;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (id) {
            case 0: return JavaScriptHookBackend.recordRecentHistoryProgress((JavaScriptHookBackend) target, (JSFunction) arg, (Long) a, (Long) b);
            default: return JavaScriptHookWebHost.handleAudioPickResultResponse((Fragment) target, (String) arg, (NavFragment) a, (Intent) b);
        }
    }
}
