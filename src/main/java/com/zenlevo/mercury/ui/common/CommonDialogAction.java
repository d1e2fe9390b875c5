/*
 * Wraps one of two no-argument actions behind Kotlin's Function0, holding two untyped values and a
 * fragment until it is invoked. Kind 0 hands an error to a note-holder handler, and any other kind
 * handles a click in the reveal-media dialog.
 */
package com.zenlevo.mercury.ui.common;

import kotlin.jvm.functions.Function0;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.zenlevo.hermes.nav.NavFragment;

/**
 * No-argument callback; {@link #kind} selects how the captured values are used.
 */
public final class CommonDialogAction implements Function0 {

    public final int kind;
    public final Object param;
    public final Object param2;
    public final Fragment fragment;

    public CommonDialogAction(Object param, Object param2, Fragment fragment, int kind) {
        this.kind = kind;
        this.param = param;
        this.param2 = param2;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return BottomActionFragment$renderViewWithUIHolder$listener$2$1.handleError((SmallNoteUIHolder) param,
                        (Exception) param2, fragment);
            // Every nonzero kind lands here, and the fragment must then be a NavFragment or the
            // cast fails when the action runs.
            default:
                return RevealMediaKt.onRevealDialogClick((DialogInterface) param, (MediaOwner) param2,
                        (NavFragment) fragment);
        }
    }
}
