/*
 * Packs three captured arguments with a selector into a one-argument function, so a later callback
 * can finish a call whose last input (a reveal state, an Integer or a menu builder) only arrives
 * when invoke runs. The captured fields are stored as Object and cast on each invoke, so their
 * runtime types must match the selector's case or a ClassCastException follows.
 */
package com.zenlevo.mercury.ui.common;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.zenlevo.hermes.nav.NavFragment;
import com.zenlevo.mercury.repository.APIException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchFunction
implements Function1 {
    // Picks which wrapped call invoke runs; the three args are captured for it.
    public final int selector;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public DispatchFunction(int n, Object object, Object object2, Object object3) {
        this.selector = n;
        this.firstArg = object;
        this.secondArg = object2;
        this.thirdArg = object3;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.selector;
        switch (n) {
            // Case 0 passes the fragment and both exceptions along with the reveal state given to
            // invoke.
            case 0:
                return LinkHandlerKt$openLink$2$1.reportOpenLinkError((Fragment)this.firstArg, (APIException)this.secondArg, (Exception)this.thirdArg, (LinkReveal.RevealState)object);
            case 1:
                return MediaPickerKt.processPickedMedia((Uri)this.firstArg, (Uri)this.secondArg, (NavFragment)this.thirdArg, (Integer)object);
            // The default, used for any selector other than 0 and 1, hands the menu builder in
            // last, after the fragment, config and two-argument callback.
            default:
                return MediaPickerKt.buildPickMediaMenu((NavFragment)this.firstArg, (PickMediaConfig)this.secondArg, (Function2)this.thirdArg, (ActionMenuBuilder)object);
        }
    }
}
