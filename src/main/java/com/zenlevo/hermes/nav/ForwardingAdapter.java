/*
 * Lets one object serve many callback interfaces: each callback casts the stored target to the
 * type that callback needs and forwards the call to a helper or method on it. The variant field
 * has two jobs. In some callbacks it picks one of several forwarding branches. In others it is
 * passed through unchanged as an int argument. An instance only fits the callback its target and
 * variant were built for, because any other callback's cast of target would throw
 * ClassCastException.
 */
package com.zenlevo.hermes.nav;

import actions.Action;

import remoteconfig.ImageBackgroundRoundCornerLoader;

import runtime.EventContext;
import runtime.EventListener;
import app.runtime.Sink;

import android.os.Bundle;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.zenlevo.mercury.ui.sticker.StickerPickerAtFeedsFragment;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.ss.bytertc.base.utils.NetworkConnectChangeReceiver;
import com.ss.bytertc.engine.GameRTCEngineImpl;
import com.ss.bytertc.engine.engineimpl.RTCEngineImpl;
import com.ss.bytertc.engine.engineimpl.RTCVideoImpl;
import com.ss.texturerender.VideoSurface;
import com.ss.ttvideoengine.TTVideoEngineImpl;
import com.ss.ttvideoengine.TTVideoEngineLegacy;
import com.ss.ttvideoengine.strategy.StrategyManager;
import com.ss.ttvideoengine.strategy.preload.PreloadListener;
import com.ss.ttvideoengine.strategy.preload.StrategyPreload;

import sessions.SessionEvent;
import sessions.SessionEvents;

import java.io.File;
import java.io.IOException;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextAction;
import org.mozilla.javascript.JavaAdapter;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.tools.shell.Global;

// One adapter for many callback interfaces; variant selects which target call a callback forwards to.
public final class ForwardingAdapter implements callbacks.Handler, OnApplyWindowInsetsListener, functions.Callback, listeners.ActionListener, listeners.ResultListener, components.ProvideCallback, Continuation, SuccessContinuation, events.EventHandler, NetworkConnectChangeReceiver.Callback, VideoSurface.OnSetSurfaceListener, PreloadListener, Action, ContextAction {

    /**
     * Branch key in the multi-branch callbacks; in the single-branch ones it is handed on
     * unchanged as an int.
     */
    public final int variant;
    /**
     * Receiver of every forwarded call; the runtime type it must have depends on which callback
     * runs and, where there are branches, on variant.
     */
    public final Object target;

    /**
     * Argument order is (target, variant), the reverse of the field order.
     */
    public ForwardingAdapter(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Target must be a FrameLayout; the insets the helper returns are what this listener
        // returns.
        return StickerPickerAtFeedsFragment.applyWindowInsets((FrameLayout) this.target, this.variant, view, insets);
    }

    @Override
    public final Object apply(Object obj) {
        sessions.ActivityLaunchAdapter activityLaunchAdapter = (sessions.ActivityLaunchAdapter) this.target;
        SessionEvent sessionEvent = (SessionEvent) obj;
        // getClass() dereferences the target, so a null target fails here with
        // NullPointerException before any encoding.
        activityLaunchAdapter.getClass();
        // The same encoded string is logged and converted, so the debug log shows exactly the
        // payload returned.
        String encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(sessionEvent);
        Log.d("EventGDTLogger", "Session Event: ".concat(encoded));
        // The function's result is the encoded event as bytes in the shared default charset.
        byte[] bytes = encoded.getBytes(encoding.EncodingDefaults.CHARSET);
        return bytes;
    }

    @Override
    public final void handle(components.ValueReceiver valueReceiver) {
        // Variant 5 hands a native crash component to the proxy; every other variant registers a
        // rollouts subscriber with the remote-config component.
        switch (this.variant) {
            case 5:
                crash.NativeComponentProxy proxy = (crash.NativeComponentProxy) this.target;
                proxy.getClass();
                // Level 3 is Log.DEBUG, so this message appears only when debug logging is enabled
                // for the tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
                }
                crash.NativeComponent nativeComponent = (crash.NativeComponent) valueReceiver.get();
                // Stores the received component in the proxy's holder; readers of proxy.component
                // see it only after this set.
                proxy.component.set(nativeComponent);
                return;
            default:
                crash.RolloutsSubscriber subscriber = (crash.RolloutsSubscriber) this.target;
                // Gets the config interop from the receiver and the component registered under
                // "firebase"; that component's handler holds the subscriber set, store and
                // executor used below.
                com.google.firebase.messaging.VuUgQJWdVRJ9lCNTIESHfsZZ subscriptionHandler = ((ImageBackgroundRoundCornerLoader) (interop.ConfigInterop) valueReceiver.get()).getComponent("firebase").subscriptionHandler;
                ((Set) subscriptionHandler.P8rCZRKvKM0UzsW5YiqP).add(subscriber);
                // The subscriber is added to the set before the load starts; the success listener
                // then runs on the handler's executor with the handler, the task and the
                // subscriber.
                Task task = ((configstore.ConfigStore) subscriptionHandler.JVoyhVhtNQyzoTlqPeX).load();
                task.addOnSuccessListener((Executor) subscriptionHandler.KCtePlK5pQDtJTGnX, new com.zenlevo.mercury.utils.TaskSuccessAdapter(8, subscriptionHandler, task, subscriber));
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
                    return;
                }
                return;
        }
    }

    @Override
    public final void call(int i, String str) {
        // Variants 12 and 13 pick two engine targets and any other value picks the video target;
        // the code and message pass through unchanged.
        switch (this.variant) {
            case 12:
                GameRTCEngineImpl.jcSgNinTP2MBMgUCgZ0((GameRTCEngineImpl) this.target, i, str);
                return;
            case 13:
                RTCEngineImpl.fxygdqvoYsBXp8ou((RTCEngineImpl) this.target, i, str);
                return;
            default:
                RTCVideoImpl.jegNbgqIjU9vyF8iZ6ebwOvHv((RTCVideoImpl) this.target, i, str);
                return;
        }
    }

    /**
     * Leaving an element does nothing, so output comes only from visit.
     */
    @Override
    public final void leave(tree.Element element, int i) {
    }

    /**
     * Passes variant as the argument to the side-sheet behavior, and always reports the click as
     * handled.
     */
    @Override
    public final boolean onSheetClicked(View view) {
        ((SideSheetBehavior) this.target).jcSgNinTP2MBMgUCgZ0(this.variant);
        return true;
    }

    @Override
    public final void invoke(Object obj) {
        EventContext eventContext = (EventContext) this.target;
        EventListener eventListener = (EventListener) obj;
        int eventId = Sink.EVENT_ID;
        // The target context and the variant go to the listener that was passed in.
        eventListener.onEvent(eventContext, this.variant);
    }

    @Override
    public final void accept(Object obj) {
        // Forwards target, variant as the int, and the received pair, in that order.
        CrossActivityCommunicationKt.deliverActivityResult((androidx.fragment.app.XpUsSjIZkp6WYlaSg0efdKkdr) this.target, this.variant, (results.Pair2) obj);
    }

    @Override
    public final void visit(tree.Element element, int i) {
        // Appends each visited element to the shared StringBuilder target; the int argument is
        // ignored.
        tree.ElementFormatter.append(element, (StringBuilder) this.target);
    }

    @Override
    public final void onResult(int i, String str) {
        // Variant 17 forwards to the StrategyManager target and any other value to the
        // StrategyPreload target, both with the same code and message.
        switch (this.variant) {
            case 17:
                StrategyManager.fxygdqvoYsBXp8ou((StrategyManager) this.target, i, str);
                return;
            default:
                StrategyPreload.jcSgNinTP2MBMgUCgZ0((StrategyPreload) this.target, i, str);
                return;
        }
    }

    @Override
    public final int onSetSurface(VideoSurface videoSurface, Surface surface) {
        // Variant 15 casts target to the engine-impl type and any other value casts it to the
        // legacy type; the helper's int is returned as is.
        switch (this.variant) {
            case 15:
                return TTVideoEngineImpl.TqPmgKnRtOC7DU3d((TTVideoEngineImpl) this.target, videoSurface, surface);
            default:
                return TTVideoEngineLegacy.jcSgNinTP2MBMgUCgZ0((TTVideoEngineLegacy) this.target, videoSurface, surface);
        }
    }

    @Override
    public final Object run(Context context) {
        // Runs inside a Rhino Context: variant 21 treats the target as a Script, and any other
        // value treats it as the shell Global.
        switch (this.variant) {
            case 21:
                return JavaAdapter.jegNbgqIjU9vyF8iZ6ebwOvHv((Script) this.target, context);
            default:
                return Global.i6OCgFERoVyTvMgNHrh9NR2bp((Global) this.target, context);
        }
    }

    @Override
    public final Object then(Task task) throws Exception {
        boolean enqueued;
        switch (this.variant) {
            // The result is true for any successful enqueue, even if the local file can't be
            // deleted, and false only when the task failed, whose exception is logged.
            case 7:
                androidx.appcompat.widget.OMQanEhemLUfm reportOwner = (androidx.appcompat.widget.OMQanEhemLUfm) this.target;
                reportOwner.getClass();
                boolean isSuccessful = task.isSuccessful();
                if (isSuccessful) {
                    reports.ReportResult reportResult = (reports.ReportResult) task.getResult();
                    crash.CrashLogger logger = crash.CrashLogger.DEFAULT;
                    logger.debug("Crashlytics report successfully enqueued to DataTransport: " + reportResult.reportId);
                    File file = reportResult.reportFile;
                    // A failed delete is logged only as a warning and leaves the result true.
                    if (file.delete()) {
                        logger.debug("Deleted report file: " + file.getPath());
                        enqueued = true;
                    } else {
                        StringBuilder sb = new StringBuilder("Crashlytics could not delete report file: ");
                        sb.append(file.getPath());
                        logger.warn(sb.toString(), null);
                        enqueued = true;
                    }
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                    enqueued = false;
                }
                return enqueued;
            case 8:
                CountDownLatch latch = (CountDownLatch) this.target;
                ExecutorService executor = reports.TaskUtils.EXECUTOR;
                // Counts the latch down once whether the task succeeded or failed, which releases
                // a waiter blocked on it; the continuation's result is null.
                latch.countDown();
                return null;
            default:
                // Turns a response Bundle into a token string or an IOException, checking
                // registration_id first, then unregistered, then error.
                androidx.appcompat.widget.OMQanEhemLUfm tokenOwner = (androidx.appcompat.widget.OMQanEhemLUfm) this.target;
                tokenOwner.getClass();
                // If the task failed with an IOException, getResult rethrows it as is instead of
                // wrapping it.
                Bundle bundle = (Bundle) task.getResult(IOException.class);
                if (bundle != null) {
                    String string = bundle.getString("registration_id");
                    if (string != null) {
                        return string;
                    }
                    String string2 = bundle.getString("unregistered");
                    if (string2 != null) {
                        return string2;
                    }
                    String string3 = bundle.getString("error");
                    // Error "RST" becomes INSTANCE_ID_RESET and any other error text becomes the
                    // message, e.g. error="TIMEOUT" throws IOException("TIMEOUT").
                    if ("RST".equals(string3)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    } else if (string3 != null) {
                        throw new IOException(string3);
                    } else {
                        // A bundle with none of the three keys is logged with a stack trace and
                        // then treated like a null bundle, as SERVICE_NOT_AVAILABLE.
                        StringBuilder sb2 = new StringBuilder("Unexpected response: ");
                        sb2.append(bundle);
                        Log.w("FirebaseMessaging", sb2.toString(), new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                } else {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
        }
    }

    @Override
    public final Task then(Object obj) {
        // Ignores the loaded file content and returns an already completed task holding the target
        // config result.
        configstore.ConfigResult configResult = (configstore.ConfigResult) this.target;
        configstore.FileContent fileContent = (configstore.FileContent) obj;
        int[] codes = configstore.ConfigConstants.CODES;
        return Tasks.forResult(configResult);
    }
}
