/*
 * Wraps eleven unrelated no-argument actions behind one Function0 type, each fed the same two
 * captured objects. The opcode chosen at construction picks the target at invoke time, and first
 * and second are cast there to whatever that target needs, so their meaning differs per opcode.
 * Nothing is computed or stored beyond the three final fields.
 */
package com.zenlevo.hermes.utils;

import DialogHosts.Job;

import android.view.View;
import android.webkit.WebView;

import com.zenlevo.hermesphotoview.viewer.view.TransitionImageAnimator;
import com.zenlevo.mercury.databinding.BridgeWebviewBinding;
import com.zenlevo.mercury.paging.PagingDao;
import com.zenlevo.mercury.paging.PagingMediatorViewModel;
import com.zenlevo.mercury.ui.common.view.ImageGridView;
import com.zenlevo.mercury.ui.home.MainActivity;
import com.zenlevo.mercury.ui.richtext.WebBridgeAttachmentSpanAdapter;
import com.zenlevo.mercury.ui.voice.AudioPlayer;
import com.zenlevo.mercury.ui.voice.VoicesFlowView;
import com.zenlevo.mercury.utils.viewmodel.list.ListAdapter;
import com.zenlevo.mercurymodel.UserStrike;

public final class DelegatingInvoker implements kotlin.jvm.functions.Function0 {
    public final int opcode;
    public final Object first;
    public final Object second;

    /**
     * The constructor checks nothing, so an opcode paired with the wrong object types only fails
     * with ClassCastException when invoke runs.
     */
    public DelegatingInvoker(int opcode, Object first, Object second) {
        this.opcode = opcode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int opcode = this.opcode;
        Object second = this.second;
        Object first = this.first;
        // Opcodes 0 through 9 each map to one target; for example opcode 7 casts first to
        // BridgeWebviewBinding and second to WebView.
        switch (opcode) {
            case 0:
                return AutoClearedValue.cleanUpValue((AutoClearedValue) first, (kotlin.jvm.functions.Function1) second);
            case 1:
                return CoroutineProgresserKt.cancelBoth((Job) first, (Job) second);
            case 2:
                return OnceClickListener.dispatchSingleClick((OnceClickListener) first, (View) second);
            case 3:
                return TransitionImageAnimator.startWithCallback((TransitionImageAnimator) first, (kotlin.jvm.functions.Function0) second);
            case 4:
                // Only this case passes second without a cast, so any object type is accepted
                // there.
                return PagingMediatorViewModel.loadAll((PagingDao) first, second);
            case 5:
                return ImageGridView.removeCellChild((ImageGridView) first, (View) second);
            case 6:
                return MainActivity.markStrikeShown((UserStrike) first, (MainActivity) second);
            case 7:
                return WebBridgeAttachmentSpanAdapter.removeAndDestroyWebView((BridgeWebviewBinding) first, (WebView) second);
            case 8:
                return VoicesFlowView.toggleSource((VoicesFlowView) first, (AudioPlayer.Source) second);
            case 9:
                return VoicesFlowView.deleteVoiceView((VoicesFlowView) first, (View) second);
            // Any other value, such as 10 or -1, falls through to createRefreshStateHolder.
            default:
                return ListAdapter.createRefreshStateHolder((ListAdapter) first, (kotlin.jvm.functions.Function0) second);
        }
    }
}
