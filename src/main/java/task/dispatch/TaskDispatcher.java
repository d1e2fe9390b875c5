/*
 * Packs a selector, a target and an argument into one Runnable type so that many unrelated
 * deferred actions can be handed to an executor or handler as the same class. When run executes,
 * it switches on kind, casts target and argument to the types that branch expects, and either does
 * the work inline or forwards both objects to a static helper. The three fields are final and set
 * only by the constructor, so an instance performs the same action each time it runs. A kind
 * paired with the wrong objects fails with ClassCastException only when run executes, not when the
 * instance is built.
 */
package task.dispatch;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.StrictMode;
import android.util.Log;
import android.view.SurfaceView;
import android.view.TextureView;

import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.LubV51iEXnB1fmyXDSOMf;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.pandora.ttlicense2.loader.LicenseReader;
import com.ss.bytertc.engine.engineimpl.RTCEngineImpl;
import com.ss.bytertc.engine.engineimpl.RTCVideoImpl;
import com.ss.bytertc.engine.mediaio.CountDownLatchI420Buffer;
import com.ss.bytertc.engine.mediaio.SurfaceEglRender;
import com.ss.bytertc.engine.mediaio.TextureEglRenderer;
import com.ss.bytertc.engine.ui.VideoFrameRender;
import com.ss.bytertc.engine.utils.TextureHelper;
import com.ss.bytertc.engine.video.VideoFrame;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import org.webrtc.EglBase;

import api.Codes;
import api.ResponseHolder;
import channel.ChannelEngine;
import channel.ErrorTask;
import channel.FailureTask;
import channel.Frame;
import debug.DebugConfig;
import events.Event2;
import events.EventPair;
import executors.ScheduledResult;
import executors.ThreadConfig;
import futures.SettableResult;
import handler.ListHandler;
import links.UriSink;
import listener.Listener;
import media.FixedOffsetSync;
import media.MediaClock;
import message.Message2;
import options.Options;
import prefs.PrefsHolder;
import priority.Priority;
import proto.ProcessState;
import proto.ProtoBuilder;
import proto.ProtoMessage;
import provision.ProvideState;
import provision.ResultQueue;
import crashlytics.internal.IntentReceiver;
import crashlytics.internal.ResultHolder;
import app.runtime.Sink;
import app.runtime.Wrapper;
import sender.ShutdownGate;
import supply.ProvideCallback;
import supply.ValueReceiver;
import tracing.TraceState;
import UaDrawX9PT.EventDispatcher;
import UaDrawX9PT.EventMessage;
import UaDrawX9PT.Transport;

// Runnable that performs one of several deferred actions, selected by kind, on a target and an argument.
public final class TaskDispatcher implements Runnable {
    /**
     * Picks the branch in run; any value without its own case, such as 1, 11 or anything above 28,
     * reaches the default branch and is treated as a TextureHelper call.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch, so its real type must match what the chosen kind
     * expects.
     */
    public final Object target;
    public final Object argument;

    /**
     * No checks are made here; a mismatch between kind and the two objects surfaces only when run
     * is called.
     */
    public TaskDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // Mode written to the bell in branch 0 when playback is not ended; the ended case writes 7
        // instead.
        int defaultMode = 1;
        // Starts false so branch 0 reports ended only when its own test below passes.
        boolean ended = false;
        switch (kind) {
            case 0:
                {
                    BellHolder bell = (BellHolder) this.target;
                    MediaClock clock = (MediaClock) this.argument;
                    // When startTime is null the incoming clock is used as is; otherwise a
                    // FixedOffsetSync built from the constant -9223372036854775807L replaces it.
                    bell.clock = bell.startTime == null ? clock : new FixedOffsetSync(-9223372036854775807L);
                    // The timestamp always comes from the incoming clock, even when bell.clock was
                    // just replaced by the fixed-offset one.
                    bell.timestamp = clock.position();
                    // Ended needs both a non-live bell and a position equal to that same constant;
                    // a live bell is never marked ended here whatever its position.
                    if (!bell.live && clock.position() == -9223372036854775807L) {
                        ended = true;
                    }
                    bell.ended = ended;
                    // For example, a non-live bell whose position is that constant gets mode 7;
                    // any other case gets mode 1.
                    bell.mode = ended ? 7 : defaultMode;
                    long timestamp = bell.timestamp;
                    boolean isPlaying = clock.isPlaying();
                    // Read back from the field after assignment, so the updater receives exactly
                    // the value just stored.
                    boolean isEnded = bell.ended;
                    bell.updater.update(isPlaying, timestamp, isEnded);
                    // Rescheduling stops once released is set, so updates repeat only while the
                    // bell is still in use.
                    if (!bell.released) {
                        bell.scheduleUpdate();
                    }
                    return;
                }
            case 2:
                {
                    UriSink uriSink = (UriSink) this.target;
                    Uri uri = (Uri) this.argument;
                    // The ready flag is cleared before deliver runs, so deliver sees the sink as
                    // not ready.
                    uriSink.ready = false;
                    uriSink.deliver(uri);
                    return;
                }
            case 3:
                // Passes the list straight to the static handler together with its owner.
                ListHandler.handle((ListHandler) this.target, (List) this.argument);
                return;
            case 4:
                {
                    ResponseHolder holder = (ResponseHolder) this.target;
                    ((Listener) this.argument).onResult(holder.getResponse());
                    return;
                }
            case 5:
                {
                    RequestHolder holder = (RequestHolder) this.target;
                    String str = (String) this.argument;
                    Session2 session = (Session2) holder.session;
                    int code = Codes.DEFAULT;
                    // Branches 5 and 7 reach the ChannelEngine the same way, through the session's
                    // Wrapper, its sink and that sink's target.
                    ChannelEngine channelEngine = (ChannelEngine) ((Wrapper) session).sink.target;
                    Frame frame = channelEngine.frame();
                    // Posts an ErrorTask carrying the string under code 1019 on the engine's
                    // current frame.
                    channelEngine.post(frame, 1019, new ErrorTask(frame, str, 0));
                    return;
                }
            case 6:
                {
                    RequestHolder holder = (RequestHolder) this.target;
                    Payload payload = (Payload) this.argument;
                    Session2 session = (Session2) holder.session;
                    int code = Codes.DEFAULT;
                    Sink sink = ((Wrapper) session).sink;
                    // The payload is stored on the sink before the message is sent, so the value
                    // is in place when the handler receives message 25.
                    sink.value = payload;
                    Message2 message2 = new Message2(payload, 22);
                    sink.handler.send(25, message2);
                    return;
                }
            case 7:
                {
                    RequestHolder holder = (RequestHolder) this.target;
                    Exception exc = (Exception) this.argument;
                    Session2 session = (Session2) holder.session;
                    int code = Codes.DEFAULT;
                    ChannelEngine channelEngine = (ChannelEngine) ((Wrapper) session).sink.target;
                    Frame frame = channelEngine.frame();
                    // Same path as branch 5, but posts a FailureTask wrapping the exception under
                    // code 1030.
                    channelEngine.post(frame, 1030, new FailureTask(frame, exc, 0));
                    return;
                }
            case 8:
                SphericalGLSurfaceView.jcSgNinTP2MBMgUCgZ0((SphericalGLSurfaceView) this.target,
                        (SurfaceTexture) this.argument);
                return;
            case 9:
                provide2();
                return;
            case 10:
                {
                    ResultQueue resultQueue = (ResultQueue) this.target;
                    ValueReceiver valueReceiver = (ValueReceiver) this.argument;
                    // Locking on the queue makes the null test and the add one step for any other
                    // code that synchronizes on the same object.
                    synchronized (resultQueue) {
                        if (resultQueue.values == null) {
                            // While values is still null the receiver is parked in waiting;
                            // otherwise its value is read at once and appended.
                            resultQueue.waiting.add(valueReceiver);
                        } else {
                            resultQueue.values.add(valueReceiver.get());
                        }
                    }
                    return;
                }
            case 12:
                {
                    ThreadConfig threadConfig = (ThreadConfig) this.target;
                    Runnable runnable = (Runnable) this.argument;
                    // Applies to the thread running this task and stays in effect after the
                    // wrapped runnable returns.
                    android.os.Process.setThreadPriority(threadConfig.priority);
                    StrictMode.ThreadPolicy threadPolicy = threadConfig.policy;
                    // A null policy leaves the thread's current StrictMode policy unchanged.
                    if (threadPolicy != null) {
                        StrictMode.setThreadPolicy(threadPolicy);
                    }
                    runnable.run();
                    return;
                }
            case 13:
                {
                    Callable callable = (Callable) this.target;
                    ResultHolder holder = (ResultHolder) this.argument;
                    try {
                        // Either the callable's value or its Exception is placed into the holder's
                        // result; an Error is not caught and propagates out of run.
                        Object value = callable.call();
                        SettableResult result = (ScheduledResult) holder.result;
                        int state = ScheduledResult.STATE;
                        result.set(value);
                    } catch (Exception e) {
                        SettableResult result = (ScheduledResult) holder.result;
                        int state = ScheduledResult.STATE;
                        result.setException(e);
                    }
                    return;
                }
            case 14:
                {
                    ShutdownGate shutdownGate = (ShutdownGate) this.target;
                    CountDownLatch countDownLatch = (CountDownLatch) this.argument;
                    // getClass() throws NullPointerException when the target is null, before any
                    // other work is done.
                    shutdownGate.getClass();
                    try {
                        Transport transport = shutdownGate.transport;
                        Priority priority = Priority.HIGHEST;
                        // Also false for a null transport, which then takes the logging path.
                        if (transport instanceof Transport) {
                            EventMessage encode = transport.codec.encode(priority);
                            // The encoded event is scheduled at the highest priority with the
                            // argument 1.
                            EventDispatcher.getInstance().dispatcher.schedule(encode, 1);
                        } else {
                            String tag = DebugConfig.tag("ForcedSender");
                            // Level 5 is Log.WARN, so the message is written only when warnings
                            // are enabled for this tag.
                            if (Log.isLoggable(tag, 5)) {
                                Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport));
                            }
                        }
                    } catch (Exception unused) {
                    }
                    // Reached after both success and a caught exception, so a thread waiting on
                    // the latch is released either way.
                    countDownLatch.countDown();
                    return;
                }
            case 15:
                {
                    IntentReceiver intentReceiver = (IntentReceiver) this.target;
                    Intent intent = (Intent) this.argument;
                    intentReceiver.getClass();
                    // The receiver is only null-checked; the intent is handled through the static
                    // method.
                    IntentReceiver.handleIntent(intent);
                    return;
                }
            case 16:
                {
                    FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.argument;
                    ResultHolder holder = FirebaseMessaging.hbd2wmjKEW;
                    firebaseMessaging.getClass();
                    try {
                        // Branches 16 and 17 complete the TaskCompletionSource with the call's
                        // result, or with the Exception it throws.
                        taskCompletionSource.setResult(firebaseMessaging.jcSgNinTP2MBMgUCgZ0());
                    } catch (Exception e) {
                        taskCompletionSource.setException(e);
                    }
                    return;
                }
            case 17:
                {
                    LubV51iEXnB1fmyXDSOMf worker = (LubV51iEXnB1fmyXDSOMf) this.target;
                    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.argument;
                    worker.getClass();
                    try {
                        taskCompletionSource.setResult(worker.jcSgNinTP2MBMgUCgZ0());
                    } catch (Exception e) {
                        taskCompletionSource.setException(e);
                    }
                    return;
                }
            case 18:
                {
                    PrefsHolder prefsHolder = (PrefsHolder) this.target;
                    Context context = (Context) this.argument;
                    // Preferences are opened only once; a null context leaves the field null so a
                    // later run can try again.
                    if (prefsHolder.sharedPreferences == null && context != null) {
                        // Mode 0 is Context.MODE_PRIVATE.
                        prefsHolder.sharedPreferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                    }
                    return;
                }
            case 19:
                {
                    AppStartTrace appStartTrace = (AppStartTrace) this.target;
                    com.google.protobuf.zdyd1oQ48oVOG builder = (ProtoBuilder) this.argument;
                    TraceState traceState = AppStartTrace.VpUjvsvL0hh46Fh1lu5lWII;
                    appStartTrace.getClass();
                    // The builder is turned into a message at run time and passed on with the
                    // FOREGROUND_BACKGROUND process state.
                    ProtoMessage protoMessage = (ProtoMessage) builder.beL5nKBXTJoJex();
                    ProcessState processState = ProcessState.FOREGROUND_BACKGROUND;
                    appStartTrace.JVoyhVhtNQyzoTlqPeX.bGwf7OcfsXl(protoMessage, processState);
                    return;
                }
            case 20:
                {
                    EventPair eventPair = (EventPair) this.target;
                    Event2 event2 = (Event2) this.argument;
                    Options options = EventPair.DEFAULT_OPTIONS;
                    eventPair.getClass();
                    // Only the event's name and data are forwarded, not the Event2 itself.
                    eventPair.send(event2.name, event2.data);
                    return;
                }
            case 21:
                // Branches 21 to 28 and the default pass target and argument, in that order, to
                // static helpers on the named classes.
                LicenseReader.jegNbgqIjU9vyF8iZ6ebwOvHv((LicenseReader.Callback) this.target,
                        (LicenseReader.Request) this.argument);
                return;
            case 22:
                RTCEngineImpl.beL5nKBXTJoJex((VideoFrame) this.target, (CountDownLatch) this.argument);
                return;
            case 23:
                RTCVideoImpl.bGwf7OcfsXl((RTCVideoImpl) this.target, this.argument);
                return;
            case 24:
                CountDownLatchI420Buffer.jcSgNinTP2MBMgUCgZ0((CountDownLatchI420Buffer) this.target,
                        (Runnable) this.argument);
                return;
            case 25:
                SurfaceEglRender.TqPmgKnRtOC7DU3d((SurfaceEglRender) this.target, (SurfaceView) this.argument);
                return;
            case 26:
                TextureEglRenderer.RZyvsJMmJHckH7GyRR((Runnable) this.target, (CountDownLatch) this.argument);
                return;
            case 27:
                TextureEglRenderer.hbd2wmjKEW((TextureEglRenderer) this.target, (TextureView) this.argument);
                return;
            case 28:
                VideoFrameRender.jcSgNinTP2MBMgUCgZ0((VideoFrameRender) this.target,
                        (EglBase.Context) this.argument);
                return;
            default:
                // Expects an int array as the argument; any unlisted kind lands here.
                TextureHelper.dxTNyGdDACEC((TextureHelper) this.target, (int[]) this.argument);
                return;
        }
    }

    /**
     * Stores the provider into a ProvideState that can be filled once, then hands it to the
     * callback that was registered.
     */
    private final void provide2() {
        ProvideState provideState = (ProvideState) this.target;
        ValueReceiver provider = (ValueReceiver) this.argument;
        // A state that already holds a value rejects a second provider with IllegalStateException.
        if (provideState.value != ProvideState.NOT_PROVIDED) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        ProvideCallback callback;
        synchronized (provideState) {
            // The callback is taken and cleared in the same locked step that stores the provider,
            // so it is detached from the state before it runs.
            callback = provideState.callback;
            provideState.callback = null;
            provideState.value = provider;
        }
        // Invoked after the lock is released, with the provider just stored.
        callback.onProvide(provider);
    }
}
