/*
 * Lets one kotlin Function1 type stand in for many call sites. Each instance holds a captured
 * target and an integer kind, both fixed at construction, and invoke uses the kind to pick one
 * static helper. It passes that helper the target and the incoming argument after casting both,
 * then hands the helper's return value back unchanged. Nothing is checked when an instance is
 * built, so a kind paired with the wrong target type fails only when invoke runs.
 */
package com.zenlevo.hermes.utils;

import android.net.Uri;
import android.util.SizeF;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.juV4ToQo1O1zgtYU1yPy2N;
import androidx.lifecycle.y5ZTYiiMX7Tg7RQ7aR39s3G;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlevo.hermes.telemetry.TelemetryParamBuilder;
import com.zenlevo.hermes.view.ActivityFloatingWindowManager;
import com.zenlevo.hermes.view.FloatingWindowCoordinator;
import com.zenlevo.hermes.view.FloatingWindowKt;
import com.zenlevo.hermes.view.ProgressTextButton;
import com.zenlevo.hermes.view.SlidingTabLayoutKt;
import com.zenlevo.hermesglide.view.MaskedImageView;
import com.zenlevo.hermesphotoview.viewer.dialog.ImageViewerDialog;
import com.zenlevo.mercury.databinding.LayoutPanelButtonGroupBinding;
import com.zenlevo.mercury.db.ChatThreadDao_Impl;
import com.zenlevo.mercury.model.Chat;
import com.zenlevo.mercury.paging.PagingListFragmentKt;
import com.zenlevo.mercury.paging.PagingStateAdapter;
import com.zenlevo.mercury.repository.BlockingManager;
import com.zenlevo.mercury.rtc.SocketState;
import com.zenlevo.mercury.ui.app.ApiActiveUserReporter;
import com.zenlevo.mercury.ui.app.FirebaseTokenKt;
import com.zenlevo.mercury.ui.app.MyFirebaseIDService;
import com.zenlevo.mercury.ui.app.PushTokenReporter;
import com.zenlevo.mercury.ui.app.RtmConnectionManager;
import com.zenlevo.mercury.ui.chat.AbstractChatroomKt;
import com.zenlevo.mercury.ui.chat.detail.message_holder.MeetMatchDetailRateHolder;
import com.zenlevo.mercury.ui.chat.detail.message_holder.MeetMatchDetailRateViewHolder;
import com.zenlevo.mercury.ui.chat.miniroom.DirectMiniRoomFragment;
import com.zenlevo.mercury.ui.chat.view.AtMentionFragment;
import com.zenlevo.mercury.ui.common.jsbridge.LocalRepoTypedData;
import com.zenlevo.mercury.ui.common.view.MediaDisplayKt;
import com.zenlevo.mercury.ui.common.view.TableCellCheckmarkItemHolder;
import com.zenlevo.mercury.ui.common.view.VolumeControlView;
import com.zenlevo.mercury.ui.home.MainActivity;
import com.zenlevo.mercury.ui.onboarding.AuthIntermediateDialog;
import com.zenlevo.mercury.ui.post.detail.NSFWLandscapeHolder;
import com.zenlevo.mercury.ui.post.detail.NSFWLandscapeViewHolder;
import com.zenlevo.mercury.ui.richtext.WebBridgeViewHolder;
import com.zenlevo.mercurystyle.richtext.RichEditText;
import com.google.android.gms.tasks.Task;

import java.lang.ref.WeakReference;

import livedata.Resource;

/**
 * An instance is an immutable binding: because both fields are final, it routes to the same helper
 * for its whole life.
 */
public final class DelegatingFunction implements kotlin.jvm.functions.Function1 {
    /**
     * Selects the switch branch in invoke. Values 0 to 28 each have their own helper, and any
     * other value, negative or larger, reaches the default branch.
     */
    public final int kind;
    /**
     * Passed as the first argument of the chosen helper, so its runtime type must match that
     * branch's cast, for example a RecyclerView for kind 6 or a Uri for kind 24.
     */
    public final Object target;

    /**
     * Stores both values without validation, so a wrong kind or target type surfaces later as a
     * ClassCastException inside invoke.
     */
    public DelegatingFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.zenlevo.hermes.utils.kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A mismatched argument, such as a String where kind 6 expects an Integer, throws
        // ClassCastException before the helper runs. A null obj passes any cast and reaches the
        // helper as null.
        switch (kind) {
            case 0:
                // Kind 0 casts the target back to a Function1, so one function value can be
                // wrapped inside another.
                return FragmentUtilsKt.invokeEnsureViewResumed((kotlin.jvm.functions.Function1) this.target, (y5ZTYiiMX7Tg7RQ7aR39s3G) obj);
            case 1:
                return LiveDataUtilKt.observeOnce((juV4ToQo1O1zgtYU1yPy2N) this.target, obj);
            case 2:
                // Kind 2 passes the target uncast, so any object can serve as the value matched
                // against the weak reference.
                return WeakRefList.removeMatching(this.target, (WeakReference) obj);
            case 3:
                return ActivityFloatingWindowManager.onFocusChanged((ActivityFloatingWindowManager) this.target, (Boolean) obj);
            case 4:
                // Kinds 4 and 5 both receive a View but capture different targets: the window's
                // layout params here and the coordinator in the next case.
                return FloatingWindowKt.windowRect((WindowManager.LayoutParams) this.target, (View) obj);
            case 5:
                return FloatingWindowKt.otherWindowRects((FloatingWindowCoordinator) this.target, (View) obj);
            case 6:
                return SlidingTabLayoutKt.selectTab((RecyclerView) this.target, (Integer) obj);
            case 7:
                return ImageViewerDialog.onPageSelected((ImageViewerDialog) this.target, (Integer) obj);
            case 8:
                return ChatThreadDao_Impl.queryChatThreads((ChatThreadDao_Impl) this.target, (DbAccess.Connection) obj);
            case 9:
                return PagingListFragmentKt.onLoadStateChanged((PagingStateAdapter) this.target, (Resource) obj);
            case 10:
                return ApiActiveUserReporter.logAppUsedForUser((ApiActiveUserReporter) this.target, (Long) obj);
            case 11:
                return FirebaseTokenKt.addTaskErrorParam((Task) this.target, (TelemetryParamBuilder) obj);
            case 12:
                return MyFirebaseIDService.handleTokenUpdate((MyFirebaseIDService) this.target, (String) obj);
            case 13:
                return PushTokenReporter.onTokenReceived((PushTokenReporter) this.target, (String) obj);
            case 14:
                return RtmConnectionManager.handleSocketState((RtmConnectionManager) this.target, (SocketState) obj);
            case 15:
                // Kinds 15 and 16 both pass a Boolean flag to AbstractChatroomKt helpers. They
                // differ only in whether the target is the rich editor or the panel button
                // binding.
                return AbstractChatroomKt.configureInputMode((RichEditText) this.target, (Boolean) obj);
            case 16:
                return AbstractChatroomKt.setPanelButtonSelected((LayoutPanelButtonGroupBinding) this.target, (Boolean) obj);
            case 17:
                // Kinds 17 and 18 both take a Chat, but 17 captures a MeetMatchDetailRateHolder
                // while 18 captures the view holder itself, so choosing the wrong kind fails at
                // the target cast.
                return MeetMatchDetailRateViewHolder.getOtherUser((MeetMatchDetailRateHolder) this.target, (Chat) obj);
            case 18:
                return MeetMatchDetailRateViewHolder.getSourceText((MeetMatchDetailRateViewHolder) this.target, (Chat) obj);
            case 19:
                return DirectMiniRoomFragment.observeChatUser((DirectMiniRoomFragment) this.target, (Chat) obj);
            case 20:
                return AtMentionFragment.handleRefreshSignal((AtMentionFragment) this.target, (FunctionUnits.MediaEvent) obj);
            case 21:
                return MediaDisplayKt.loadMaskedMedia((MaskedImageView) this.target, (String) obj);
            case 22:
                return TableCellCheckmarkItemHolder.matchesType((TableCellCheckmarkItemHolder) this.target, (Integer) obj);
            case 23:
                return VolumeControlView.attachToFrame((VolumeControlView) this.target, (FrameLayout) obj);
            case 24:
                // Kinds 24 to 26 all route to MainActivity helpers, each with a different captured
                // target: a Uri, a BlockingManager or a Function3 callback.
                return MainActivity.logDeepLink((Uri) this.target, (TelemetryParamBuilder) obj);
            case 25:
                return MainActivity.onBlockingChanged((BlockingManager) this.target, (LocalRepoTypedData) obj);
            case 26:
                return MainActivity.invokeSuiteCallback((Callbacks.Function3) this.target, (FunctionUnits.MediaEvent) obj);
            case 27:
                return AuthIntermediateDialog.onCancelClicked((AuthIntermediateDialog) this.target, (ProgressTextButton) obj);
            case 28:
                return NSFWLandscapeViewHolder.onBindViewContent((NSFWLandscapeHolder) this.target, (TextView) obj);
            // Catches kind 29 and every unlisted value. There is no error branch, so an
            // out-of-range kind is treated as a web view size change and then fails at the cast
            // unless the target is a WebBridgeViewHolder.
            default:
                return WebBridgeViewHolder.onWebViewSizeChanged((WebBridgeViewHolder) this.target, (SizeF) obj);
        }
    }
}
