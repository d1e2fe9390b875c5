/*
 * Lets one Function1 class stand for four callbacks. The constructor fixes a target and an extra
 * argument, and invoke casts both, along with the incoming result, to the types of the branch
 * chosen by switchingId, then returns that call's value. The result arrives as an Integer, Insets
 * or load state depending on the branch, so the caller must deliver the type its branch expects,
 * or the cast throws ClassCastException.
 */
package com.zenlevo.mercury.ui.common.jsbridge;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.zenlevo.hermes.viewmodel.DeprecatedLoadState;
import com.zenlevo.mercury.databinding.PagingStateBinding;
import com.zenlevo.mercury.utils.Insets;
import kotlin.jvm.functions.Function1;

// Dispatches a one-argument callback with two stored values; the id selects the function.
public final class JsShareDispatcher implements Function1 {

    /**
     * Values 0 through 2 pick explicit branches. Any other value binds the load state to a
     * ViewGroup.
     */
    public final int switchingId;
    public final Object target;
    public final Object arg;

    public JsShareDispatcher(int switchingId, Object target, Object arg) {
        this.switchingId = switchingId;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object result) {
        switch (switchingId) {
            case 0: return JavaScriptHookWebHost$nativeShareMore$1$1.onShareResult((Fragment) target, (Intent) arg, (Integer) result);
            case 1: return BridgeWebViewFragment.onViewCreated((BridgeWebViewFragment) target, (BridgeWebViewSuite) arg, (Insets) result);
            case 2: return BridgeWebViewKt.updateWebViewState((WebView) target, (PagingStateBinding) arg, (DeprecatedLoadState) result);
            default: return BridgeWebViewSuite.bindLoadState((ViewGroup) target, (BridgeWebViewSuite) arg, (DeprecatedLoadState) result);
        }
    }
}
