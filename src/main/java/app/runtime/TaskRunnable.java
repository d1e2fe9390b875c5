/*
 * Packs many small deferred actions into one Runnable type. The constructor stores a target object
 * and a kind number, and run casts target to the type that kind expects and makes one call on it
 * or on its fields. Whoever builds an instance must pair kind with a target of the matching type,
 * because a mismatch only shows up as a ClassCastException when run executes. The actions range
 * from settling a count or latch and quitting a HandlerThread to writing a billing queue into
 * SharedPreferences and ending a messaging request that waited too long.
 */
package app.runtime;

import android.content.SharedPreferences;
import android.media.MediaCodec;
import android.os.HandlerThread;
import android.util.Log;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.search.SearchBar;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.ss.bytertc.engine.GameRTCEngineImpl;
import com.ss.bytertc.engine.handler.RTCVideoProcessor;
import com.ss.bytertc.engine.utils.TextureHelper;
import com.ss.bytertc.engine.video.impl.NativeBufferVideoFrame;
import com.ss.bytertc.engine.video.impl.WebrtcWrapperVideoFrame;
import com.ss.ttvideoengine.TTVideoEngineMonitor;
import com.ss.ttvideoengine.TTVideoEnginePool;

import app.ui.sheet.SheetDefaults;
import billing.BillingFlowBuilder;
import billing.Pending;
import channel.ChannelEngine;
import channel.Frame;
import channel.FrameAction;
import counting.CountState;
import dialogs.Presenter;
import drawers.Session;
import helpers.StringHelpers;
import player.Worker;
import requests.Callback;
import requests.Listener;
import requests.Request;
import tabs.Toggle;

import java.util.ArrayDeque;
import java.util.concurrent.CountDownLatch;

// Runs the action selected by kind against target.
public final class TaskRunnable implements Runnable {
    /**
     * Picks the branch in run; any value without its own case takes the default branch, which
     * casts target to TTVideoEnginePool.
     */
    public final int kind;
    /**
     * Kept as Object and cast per kind, so it must be an instance of the type the chosen case
     * expects.
     */
    public final Object target;

    /**
     * The parameters come as target then kind, the reverse of the field order.
     */
    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Decrements the CountState's remaining count under its lock and settles the state at most
     * once per crossing. Exactly zero calls finish, below zero calls fail with an
     * IllegalStateException, and a state already marked done is left alone. For example, remaining
     * 1 becomes 0 and finishes, while a release on a not-done state at 0 drops it to -1 and fails
     * it.
     */
    private final void releaseOne() {
        CountState state = (CountState) target;
        Object lock;
        lock = state.lock;
        // Checking done and decrementing inside one synchronized block keeps two concurrent
        // releases from acting on the same remaining value.
        synchronized (lock) {
            if (!state.done) {
                long remaining = state.remaining -= 1L;
                if (remaining <= 0L) {
                    if (remaining < 0L) {
                        state.fail(new IllegalStateException());
                    } else {
                        state.finish();
                    }
                }
            }
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    StringHelpers.register(target);
                    int stateIndex = SheetDefaults.stateIndex;
                    throw null;
                }
            case 1:
                {
                    // Obtains a frame and sends it with code 1028 and a FrameAction of kind 3
                    // bound to that same frame, then calls drain on the engine's executor.
                    ChannelEngine engine = (ChannelEngine) target;
                    Frame frame = engine.obtainFrame();
                    engine.sendFrame(frame, 1028, new FrameAction(frame, 3));
                    engine.executor.drain();
                    return;
                }
            case 2:
                {
                    Request pending = (Request) target;
                    // The cancelled flag also marks completion. The listener fires at most once
                    // and is skipped when null, and the request leaves its host's pendingList
                    // before the flag is set, so running this again does nothing.
                    if (!pending.cancelled) {
                        Listener listener = pending.listener;
                        if (listener != null) {
                            listener.onComplete(pending.code);
                        }
                        pending.host.pendingList.remove(pending);
                        pending.cancelled = true;
                    }
                    return;
                }
            case 3:
                ((Callback) target).onComplete(null);
                return;
            case 4:
                releaseOne();
                return;
            case 5:
                {
                    ((HandlerThread) target).quit();
                    return;
                }
            case 6:
                {
                    Worker worker = (Worker) target;
                    int instances = Worker.instances;
                    worker.flush();
                    return;
                }
            case 7:
                DefaultTimeBar.jcSgNinTP2MBMgUCgZ0((DefaultTimeBar) target);
                return;
            case 8:
                StyledPlayerControlView.jegNbgqIjU9vyF8iZ6ebwOvHv((StyledPlayerControlView) target);
                return;
            case 9:
                SphericalGLSurfaceView.jegNbgqIjU9vyF8iZ6ebwOvHv((SphericalGLSurfaceView) target);
                return;
            case 10:
                ((CarouselLayoutManager) target).orumvmmNPbU9EJjd0w4EnWhA();
                return;
            case 12:
                ((Toggle) target).apply(true);
                return;
            case 13:
                SearchBar.jegNbgqIjU9vyF8iZ6ebwOvHv((SearchBar) target);
                return;
            case 14:
                {
                    // Clears visible first. If the side sheet's Session exists and is active, the
                    // stored stateIndex is shown again through pending.show. Otherwise the index
                    // goes to the behavior only when its E5fli5OYDDhFdf8t25jZQ field equals 2.
                    Pending pending = (Pending) target;
                    pending.visible = false;
                    Session session = ((SideSheetBehavior) pending.owner).C83WiPEz4OXUhBTlH;
                    if (session != null && session.isActive()) {
                        pending.show(pending.stateIndex);
                    } else {
                        SideSheetBehavior behavior = (SideSheetBehavior) pending.owner;
                        if (behavior.E5fli5OYDDhFdf8t25jZQ == 2) {
                            behavior.jegNbgqIjU9vyF8iZ6ebwOvHv(pending.stateIndex);
                        }
                    }
                    return;
                }
            case 15:
                ((com.google.android.material.textfield.y0SGlw6E0ptmdNw) target).KCtePlK5pQDtJTGnX(true);
                return;
            case 16:
                {
                    com.google.android.material.textfield.BWXwc1qqaW5JuKyUDZvERJ3ZKWd8 delegate = (com.google.android.material.textfield.BWXwc1qqaW5JuKyUDZvERJ3ZKWd8) target;
                    // The same popup-showing value is both passed to KCtePlK5pQDtJTGnX and stored
                    // in K4jl4C8cpT1anD63dFg, keeping the two in step.
                    boolean popupShowing = delegate.dxTNyGdDACEC.isPopupShowing();
                    delegate.KCtePlK5pQDtJTGnX(popupShowing);
                    delegate.K4jl4C8cpT1anD63dFg = popupShowing;
                    return;
                }
            case 17:
                TextInputLayout.jcSgNinTP2MBMgUCgZ0((TextInputLayout) target);
                return;
            case 18:
                {
                    Presenter presenter = (Presenter) target;
                    Object shown = Presenter.shown;
                    presenter.setShown(false);
                    return;
                }
            case 19:
                {
                    BillingFlowBuilder store = (BillingFlowBuilder) target;
                    // Holding the queue's monitor for the whole rewrite keeps it from changing
                    // through any code that also locks it while the string is built. The separator
                    // follows every item, so items a and b give a, separator, b, separator, and an
                    // empty queue stores an empty string under queueKey.
                    synchronized ((ArrayDeque<String>) store.queue) {
                        SharedPreferences.Editor editor = ((SharedPreferences) store.preferences).edit();
                        String s = (String) store.queueKey;
                        StringBuilder builder = new StringBuilder();
                        for (String item : (ArrayDeque<String>) store.queue) {
                            builder.append(item);
                            builder.append((String) store.separator);
                        }
                        // commit writes the preferences synchronously on the running thread and
                        // returns only after the write.
                        editor.putString(s, builder.toString()).commit();
                        return;
                    }
                }
            case 20:
                {
                    com.google.firebase.messaging.i1MWiwuiuUj4EwNKR request = (com.google.firebase.messaging.i1MWiwuiuUj4EwNKR) target;
                    // Logs a warning that names the intent's action, then completes the waiting
                    // result with null so whatever waits on it can go on.
                    Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.jcSgNinTP2MBMgUCgZ0.getAction() + " finishing.");
                    request.jegNbgqIjU9vyF8iZ6ebwOvHv.trySetResult(null);
                    return;
                }
            case 21:
                GameRTCEngineImpl.i6OCgFERoVyTvMgNHrh9NR2bp((GameRTCEngineImpl) target);
                return;
            case 22:
                RTCVideoProcessor.sDhlxnItN44((RTCVideoProcessor) target);
                return;
            case 23:
                ((CountDownLatch) target).countDown();
                return;
            case 24:
                TextureHelper.jegNbgqIjU9vyF8iZ6ebwOvHv((TextureHelper) target);
                return;
            case 25:
                NativeBufferVideoFrame.jegNbgqIjU9vyF8iZ6ebwOvHv((NativeBufferVideoFrame) target);
                return;
            case 26:
                WebrtcWrapperVideoFrame.bGwf7OcfsXl((WebrtcWrapperVideoFrame) target);
                return;
            case 27:
                ((MediaCodec) target).start();
                return;
            case 28:
                TTVideoEngineMonitor.jcSgNinTP2MBMgUCgZ0((TTVideoEngineMonitor) target);
                return;
            default:
                ((TTVideoEnginePool) target).doReleaseCoreEnginesAndCodecAsync();
                return;
        }
    }
}
