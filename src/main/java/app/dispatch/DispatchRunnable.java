/*
 * Packs a numeric selector and three untyped arguments into one Runnable, so that many unrelated
 * deferred actions can be posted to handlers or executors through a single class. The constructor
 * stores the selector and arguments in final fields, and run() switches on the selector, casts
 * each argument to the type its branch expects, and then either forwards to a static helper or
 * does the work inline. Because the casts happen only inside run(), a selector paired with
 * arguments of the wrong types fails with a ClassCastException when the action runs, not when it
 * is created. Instances share no state, and each call to run() repeats the same action.
 */
package app.dispatch;

import support.Codes;
import support.Intrinsics;

import channel.ChannelSession;
import channel.Descriptor;
import channel.FrameWriter;
import channel.IndexedLazyInitializer;
import channel.NameCallback;
import channel.Registry;
import channel.Track;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.View;

import androidx.fragment.app.gUAo2Y5iPurfxdUJOPHNvo;
import androidx.fragment.app.v9kAV1FCp2MsYA5uxbx3v;

import DelegateFactories.MetadataCallback;

import emoji.BackgroundLoader;
import emojiconfig.ConfigFactory;

import com.zenlevo.hermes.utils.BackgroundWorker;
import com.zenlevo.hermesglide.view.RoundedRectImageView;
import com.zenlevo.mercury.db.LocalMedia;
import com.zenlevo.mercury.ui.post.detail.MediaHolder;
import com.zenlevo.mercury.ui.post.detail.MediaViewHolder;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.DelayProducer;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.giphy.sdk.ui.views.RoundedConstraintLayout;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.perf.session.SessionManager;
import com.ss.bytertc.engine.data.VideoPixelFormat;
import com.ss.bytertc.engine.handler.GameRTCEventHandler;
import com.ss.bytertc.engine.handler.IGameRTCEventHandler;
import com.ss.bytertc.engine.handler.RTCVideoProcessor;
import com.ss.bytertc.engine.mediaio.CountDownLatchI420Buffer;
import com.ss.bytertc.engine.mediaio.TextureEglRenderer;
import com.ss.bytertc.engine.video.IVideoProcessor;

import app.runtime.EngineListener;
import app.runtime.EventForwarder;
import app.runtime.Playback;
import app.runtime.Resource;
import app.runtime.BellHolder;
import app.runtime.LifecycleObserver;

import analytics.ChannelEngine;
import analytics.EventStamp;
import analytics.ListenerEvent;
import analytics.QueueTracker;

import analyticslog.DefaultEventLogger;
import analyticslog.EventLogger;

import config.FileContent;
import config.ParameterHandler;

import events.EventDispatcher;

import inject.ValueReceiver;

import loading.LoadDetails;

import options.Options;

import perf.TrackedSession;

import personalization.ChoiceTracker;

import proto.Envelope;
import proto.EnvelopeBuilder;
import proto.ProcessState;
import proto.ProtoEntry;
import proto.ProtoMessage;
import proto.ProtoPayload;

import remote.PersonalizationCallback;

import requests.RequestHolder;
import requests.Session2;

import sender.EventPair;

import source.ErrorContext;
import source.ErrorListener;

import tasks.ForwardingContinuation;
import tasks.SharedExecutors;

import worker.WorkerCallback;
import worker.WorkerJob;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.webrtc.EglBase;
import org.webrtc.EglRenderer;
import org.webrtc.VideoFrame;

import collect.FrozenList;
import collect.LeaveChatClickListener;
import collect.ListBuilder;

import task.dispatch.EventData;
import task.dispatch.ListenerEntry;
import task.dispatch.QueueItem;
import task.dispatch.SourceEventListener;

/**
 * Runs one of several deferred actions; {@code kind} selects the action and
 * {@code first}, {@code second} and {@code third} hold its arguments.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Used by kind 0. It builds the emoji config from the loader's context, gives the config's
     * loader the executor under its lock, then starts an asynchronous load whose results reach the
     * callback through LoaderCallbackAdapter. Any throwable inside the try, including the one
     * raised for a null config, goes to callback.onFailed and shuts the executor down, so the pool
     * does not stay alive after a failed start.
     */
    private final void initEmojiCompat() {
        BackgroundLoader backgroundLoader = (BackgroundLoader) this.first;
        final MetadataCallback callback = (MetadataCallback) this.second;
        final ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
        // getClass() here is only a null check on the loader. It sits outside the try, so a null
        // loader escapes run() as a NullPointerException instead of reaching callback.onFailed.
        backgroundLoader.getClass();
        try {
            FunctionBase config = ConfigFactory.create(backgroundLoader.context);
            if (config == null) {
                // Throwing sends the missing-config case into the catch below, which is the same
                // failure path as any error raised while loading.
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }
            OnClickAction onClickAction = (OnClickAction) config.loader;
            // The executor is written while holding the loader's lock, so the write is ordered
            // with any other access to that field made under the same lock.
            synchronized (onClickAction.lock) {
                onClickAction.executor = threadPoolExecutor;
            }
            // The adapter receives the same executor that the loader was just given, along with
            // the callback.
            config.loader.load(new LoaderCallbackAdapter(callback, threadPoolExecutor));
        } catch (Throwable t) {
            // The failure is reported first and the pool is shut down second, so the callback runs
            // before the executor stops taking work.
            callback.onFailed(t);
            threadPoolExecutor.shutdown();
        }
    }

    @Override
    public void run() {
        // Every branch returns right after its work, so no case falls through into the next one,
        // and the order of the case labels has no effect.
        switch (this.kind) {
            case 0: {
                this.initEmojiCompat();
                return;
            }
            case 1: {
                // Kind 1: first is a list of pending operations, second is one operation, and
                // third is the controller. The operation goes to the static helper only while it
                // is still in the list, and it is removed first, so running the same action a
                // second time finds it gone and does nothing.
                final List list = (List)this.first;
                final gUAo2Y5iPurfxdUJOPHNvo operation = (gUAo2Y5iPurfxdUJOPHNvo)this.second;
                final androidx.fragment.app.nFEmUcwKKs8VrArNSSpkdmwjq4eCF controller = (androidx.fragment.app.nFEmUcwKKs8VrArNSSpkdmwjq4eCF)this.third;
                // These checks fail fast, reporting the given parameter names, before the list is
                // read or changed.
                Intrinsics.checkNotNullParameter(list, "$awaitingContainerChanges");
                Intrinsics.checkNotNullParameter(operation, "$operation");
                Intrinsics.checkNotNullParameter(controller, "this$0");
                if (list.contains(operation)) {
                    list.remove(operation);
                    androidx.fragment.app.nFEmUcwKKs8VrArNSSpkdmwjq4eCF.jcSgNinTP2MBMgUCgZ0(operation);
                    return;
                }
                return;
            }
            case 2: {
                // Kind 2: after impl and rect are null-checked, rect and view are passed to the
                // static helper on the same class.
                final v9kAV1FCp2MsYA5uxbx3v impl = (v9kAV1FCp2MsYA5uxbx3v)this.first;
                final View view = (View)this.second;
                final Rect rect = (Rect)this.third;
                Intrinsics.checkNotNullParameter(impl, "$impl");
                Intrinsics.checkNotNullParameter(rect, "$lastInEpicenterRect");
                v9kAV1FCp2MsYA5uxbx3v.beL5nKBXTJoJex(rect, view);
                return;
            }
            case 3: {
                // Kind 3: ends the view transition on the container held in the controller's field
                // and then notifies the animation info. The view therefore leaves its
                // transitioning state before that completion step runs.
                final androidx.fragment.app.nFEmUcwKKs8VrArNSSpkdmwjq4eCF controller2 = (androidx.fragment.app.nFEmUcwKKs8VrArNSSpkdmwjq4eCF)this.first;
                final View view2 = (View)this.second;
                final androidx.fragment.app.BWXwc1qqaW5JuKyUDZvERJ3ZKWd8 animationInfo = (androidx.fragment.app.lSirAEKGrBInkv1qo9AvZCvGpgpo)this.third;
                Intrinsics.checkNotNullParameter(controller2, "this$0");
                Intrinsics.checkNotNullParameter(animationInfo, "$animationInfo");
                controller2.jcSgNinTP2MBMgUCgZ0.endViewTransition(view2);
                animationInfo.jcSgNinTP2MBMgUCgZ0();
                return;
            }
            case 4: {
                // Kinds 4 through 7 only unpack their three arguments and forward them, in the
                // stored order, to a static helper.
                BackgroundWorker.runAndPost((WorkerJob)this.first, (Handler)this.second, (WorkerCallback)this.third);
                return;
            }
            case 5: {
                MediaViewHolder.fitLayoutHeightToMedia((View)this.first, (LocalMedia)this.second, (RoundedConstraintLayout)this.third);
                return;
            }
            case 6: {
                MediaViewHolder.fitImageHeightToRatio((View)this.first, (RoundedRectImageView)this.second, (MediaHolder)this.third);
                return;
            }
            case 7: {
                DelayProducer.jcSgNinTP2MBMgUCgZ0((DelayProducer)this.first, (Consumer)this.second, (ProducerContext)this.third);
                return;
            }
            // Kind 8 rebuilds the engine's queue tracker from a fresh list built from the builder.
            // Head and reading are replaced only when that list is non-empty. For an empty list,
            // the previous head and reading stay as they were.
            case 8: {
                ((EngineListener)this.first).getClass();
                final ListBuilder builder = (ListBuilder)this.second;
                final QueueItem item = (QueueItem)this.third;
                // build() is called once, and the resulting list is used both as the stored queue
                // and as the source of the head item.
                final FrozenList queue = builder.build();
                final ChannelEngine channelEngine = (ChannelEngine)((EngineListener)this.first).engine;
                final Playback playback = channelEngine.playback;
                // Both getClass() calls are bare null checks, so a null playback or tracker throws
                // here, before the tracker is changed.
                playback.getClass();
                final QueueTracker tracker = channelEngine.queueTracker;
                tracker.getClass();
                tracker.queue = LeaveChatClickListener.copyOf(queue);
                if (!queue.isEmpty()) {
                    // Example: a built list [a, b] sets head to a and reading to the item
                    // argument, and the getClass() check requires that argument to be non-null.
                    tracker.head = (QueueItem)queue.get(0);
                    item.getClass();
                    tracker.reading = item;
                }
                // current is resolved only when it is unset, so an existing current item survives
                // a queue change. The resolution uses the queue and head that were just stored.
                if (tracker.current == null) {
                    tracker.current = QueueTracker.resolveCurrent(playback, tracker.queue, tracker.head,
                            tracker.timelines);
                }
                // The refresh runs last, once queue, head and current are all in place, and uses a
                // snapshot from the playback viewed as a LifecycleObserver.
                tracker.refresh(((LifecycleObserver)playback).snapshot());
                return;
            }
            case 9: {
                // Kind 9: the pair carries a boxed int in first and a queue item in second.
                // Casting pair.first to int unboxes it, so a null there throws a
                // NullPointerException and a non-Integer throws a ClassCastException before
                // reportError is reached.
                final EventDispatcher dispatcher = (EventDispatcher)this.first;
                final Pair pair = (Pair)this.second;
                final Exception ex = (Exception)this.third;
                ((ChannelEngine)((EventForwarder)dispatcher.target).sink).reportError((int)pair.first, (QueueItem)pair.second, ex);
                return;
            }
            case 10: {
                // Kind 10 reaches the engine through the dispatcher's Resource target and that
                // target's observer, takes a new event stamp, and dispatches id 1009 with a
                // ListenerEvent whose last argument is 0. Kind 16 repeats these steps for id 1017
                // with last argument 1, reaching the Resource through a RequestHolder's session
                // instead.
                final EventDispatcher dispatcher2 = (EventDispatcher)this.first;
                final BellHolder bellHolder = (BellHolder)this.second;
                final LoadDetails details = (LoadDetails)this.third;
                final Resource resource = (Resource)dispatcher2.target;
                final int code = Codes.DEFAULT;
                // These getClass() calls null-check the resource and its observer before the
                // engine is touched.
                resource.getClass();
                final LifecycleObserver observer = ((Resource)dispatcher2.target).observer;
                observer.getClass();
                final ChannelEngine engine = (ChannelEngine)observer.engine;
                // The same stamp is passed to dispatch and stored inside the event, which ties the
                // event to this dispatch.
                final EventStamp stamp = engine.newEventStamp();
                engine.dispatch(stamp, 1009, new ListenerEvent(stamp, bellHolder, details, 0));
                return;
            }
            case 11: {
                // Kinds 11 and 12 read the index and the key or id from the first argument and
                // call the listener held in second, passing third through as the exception or the
                // event data.
                final ErrorContext errorContext = (ErrorContext)this.first;
                final ErrorListener errorListener = (ErrorListener)this.second;
                errorListener.onError(errorContext.index, errorContext.key, (Exception)this.third);
                return;
            }
            case 12: {
                final ListenerEntry entry = (ListenerEntry)this.first;
                ((SourceEventListener)this.second).onEvent(entry.index, entry.id, (EventData)this.third);
                return;
            }
            case 15: {
                // Kind 15 writes the whole byte array to the writer's output stream. getClass()
                // null-checks the writer before the write.
                final FrameWriter writer = (FrameWriter)this.first;
                final byte[] array = (byte[])this.second;
                writer.getClass();
                // Any Exception from the write is caught, so a failed write ends this action
                // without propagating to the thread that runs it.
                try{
                    writer.output.write(array);
                }catch(Exception e){
                  if(!(writer.connection.closed)){
                    writer.connection.logger.getClass();
                    }
                }  
                return;
            }
            case 14: {
                // Kind 14 renames the track held by the callback, stores the descriptor's payload
                // in the session registry when there is one, and then flushes the session. The
                // name is set before the payload check, so it changes even when the payload is
                // null.
                final NameCallback nameCallback = (NameCallback)this.first;
                final String s = (String)this.second;
                final Descriptor descriptor = (Descriptor)this.third;
                final Track track = (Track)nameCallback.holder.target;
                track.name = s;
                final IndexedLazyInitializer payload = descriptor.payload();
                final ChannelSession session = track.session;
                if (payload != null) {
                    final Registry registry = session.registry;
                    final int index = descriptor.index();
                    // Putting by index replaces any entry already stored at that index, and the
                    // session is marked dirty only when a payload was stored.
                    registry.store.entries.put(index, payload);
                    session.dirty = true;
                }
                // flush runs on both paths, so a rename that carries no payload still reaches the
                // flush.
                session.flush();
                return;
            }
            case 16: {
                final RequestHolder requestHolder = (RequestHolder)this.first;
                final BellHolder bellHolder2 = (BellHolder)this.second;
                final LoadDetails details2 = (LoadDetails)this.third;
                final Session2 session2 = (Session2)requestHolder.session;
                final int code2 = Codes.DEFAULT;
                session2.getClass();
                final LifecycleObserver observer2 = ((Resource)session2).observer;
                observer2.getClass();
                final ChannelEngine engine2 = (ChannelEngine)observer2.engine;
                final EventStamp stamp2 = engine2.newEventStamp();
                engine2.dispatch(stamp2, 1017, new ListenerEvent(stamp2, bellHolder2, details2, 1));
                return;
            }
            case 17: {
                // Kind 17 calls the callable on the current thread and chains a
                // ForwardingContinuation, which holds the completion source, onto the returned
                // Task, running on the given executor. If call() throws, or returns null or a
                // non-Task, the resulting exception goes to setException, so the source is
                // completed on that path too.
                final Callable callable = (Callable)this.first;
                final Executor executor = (Executor)this.second;
                final TaskCompletionSource taskCompletionSource = (TaskCompletionSource)this.third;
								final ExecutorService sharedExecutor = SharedExecutors.BACKGROUND;
                try {
                    ((Task)callable.call()).continueWith(executor, new ForwardingContinuation(1, taskCompletionSource));
                }
                catch (Exception ex2) {
                    taskCompletionSource.setException(ex2);
                }
                return;
            }
            case 18: {
                // Kind 18 lets the service handle the intent and sets a null result in a finally
                // block. The completion source is therefore resolved even when handleIntent
                // throws, and the throwable still propagates out of run().
                final com.google.firebase.messaging.BWXwc1qqaW5JuKyUDZvERJ3ZKWd8 service = (com.google.firebase.messaging.BWXwc1qqaW5JuKyUDZvERJ3ZKWd8)this.first;
                final Intent intent = (Intent)this.second;
                final TaskCompletionSource taskCompletionSource2 = (TaskCompletionSource)this.third;
                final int code3 = com.google.firebase.messaging.BWXwc1qqaW5JuKyUDZvERJ3ZKWd8.vLGjIoD0iiTovg7TtHv4;
                try {
                    service.handleIntent(intent);
                }
                finally {
                    taskCompletionSource2.setResult((Object)null);
                }
                return;
            }
            case 19: {
                // Kind 19 forwards its three arguments unchanged to the static helper on
                // SessionManager.
                SessionManager.bGwf7OcfsXl((SessionManager)this.first, (Context)this.second, (TrackedSession)this.third);
                return;
            }
            case 20: {
                // Kinds 20 to 22 differ only in which Envelope setter they call: message, payload
                // or entry. Each one creates a new builder, sets that single field on the
                // builder's instance, and hands the builder to the sender together with the
                // process state.
                final EventPair sender = (EventPair)this.first;
                final ProtoMessage protoMessage = (ProtoMessage)this.second;
                final ProcessState processState2 = (ProcessState)this.third;
                final Options defaultOptions = EventPair.DEFAULT_OPTIONS;
                sender.getClass();
                final EnvelopeBuilder builder = Envelope.newBuilder();
                // copyOnWrite() is called before the static setter writes into builder.instance
                // directly, and kinds 21 and 22 keep the same order.
                builder.copyOnWrite();
                Envelope.setMessage((Envelope)builder.instance, protoMessage);
                // The sender receives the builder rather than a built envelope.
                sender.send(builder, processState2);
                return;
            }
            case 21: {
                final EventPair sender2 = (EventPair)this.first;
                final ProtoPayload protoPayload = (ProtoPayload)this.second;
                final ProcessState processState3 = (ProcessState)this.third;
                final Options defaultOptions2 = EventPair.DEFAULT_OPTIONS;
                sender2.getClass();
                final EnvelopeBuilder builder2 = Envelope.newBuilder();
                builder2.copyOnWrite();
                Envelope.setPayload((Envelope)builder2.instance, protoPayload);
                sender2.send(builder2, processState3);
                return;
            }
            case 22: {
                final EventPair sender3 = (EventPair)this.first;
                final ProtoEntry protoEntry = (ProtoEntry)this.second;
                final ProcessState processState4 = (ProcessState)this.third;
                final Options defaultOptions3 = EventPair.DEFAULT_OPTIONS;
                sender3.getClass();
                final EnvelopeBuilder builder3 = Envelope.newBuilder();
                builder3.copyOnWrite();
                Envelope.setEntry((Envelope)builder3.instance, protoEntry);
                sender3.send(builder3, processState4);
                return;
            }
            case 23: {
                // Kind 23 logs a personalization assignment for the parameter key s2 at most once
                // per distinct choice id. It proceeds only when a logger is available, metadata
                // and values each hold at least one entry, metadata has an object for s2, and that
                // object has a non-empty choiceId.
                final PersonalizationCallback personalizationCallback = (PersonalizationCallback)this.first;
                final String s2 = (String)this.second;
                final FileContent fileContent = (FileContent)this.third;
                final Pattern pattern = ParameterHandler.PATTERN;
                final ChoiceTracker tracker = personalizationCallback.tracker;
                // The logger is fetched from the provider on every run. When the provider yields
                // null, nothing is logged and no choice is recorded, so a later run can still log
                // the same choice.
                final EventLogger logger = (EventLogger)((ValueReceiver)tracker.loggerProvider).get();
                if (logger != null) {
                    final JSONObject jSONObject = fileContent.metadata;
                    final int length = jSONObject.length();
                    final int n = 1;
                    final boolean b = length >= 1;
                    if (b) {
                        final JSONObject values = fileContent.values;
                        if (values.length() >= n) {
                            final JSONObject optJSONObject = jSONObject.optJSONObject(s2);
                            if (optJSONObject != null) {
                                // optString returns an empty string when choiceId is absent, so
                                // the isEmpty check below also skips metadata objects that have no
                                // choiceId.
                                final String optString = optJSONObject.optString("choiceId");
                                if (!optString.isEmpty()) {
                                    final Map loggedChoices = (Map)tracker.loggedChoices;
                                    // The check and the put happen under one lock on the map, so
                                    // concurrent runs for the same key and choice log it only
                                    // once. A new choice id for a key replaces the stored one and
                                    // is logged again. Example: for one key, the choices c1, c1,
                                    // c2 log twice.
                                    synchronized (loggedChoices) {
                                        if (optString.equals(((Map)tracker.loggedChoices).get(s2))) {
                                            return;
                                        }
                                        ((Map)tracker.loggedChoices).put(s2, optString);
                                    }
                                    final Bundle bundle = new Bundle();
                                    bundle.putString("arm_key", s2);
                                    bundle.putString("arm_value", values.optString(s2));
                                    bundle.putString("personalization_id", optJSONObject.optString("personalizationId"));
                                    // armIndex falls back to -1 when it is missing or cannot be
                                    // read as a number.
                                    bundle.putInt("arm_index", optJSONObject.optInt("armIndex", -1));
                                    bundle.putString("group", optJSONObject.optString("group"));
                                    final DefaultEventLogger eventLogger = (DefaultEventLogger)logger;
                                    // Two events are logged in order: first the assignment with
                                    // the arm details, then a second event that carries only the
                                    // choice id under _fpid.
                                    eventLogger.logEvent("fp", "personalization_assignment", bundle);
                                    final Bundle bundle2 = new Bundle();
                                    bundle2.putString("_fpid", optString);
                                    eventLogger.logEvent("fp", "_fpc", bundle2);
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 24: {
                // Kinds 24 to 27 forward their three arguments unchanged, in the stored order, to
                // a static helper.
                GameRTCEventHandler.TqPmgKnRtOC7DU3d((IGameRTCEventHandler)this.first, (String)this.second, (String)this.third);
                return;
            }
            case 25: {
                RTCVideoProcessor.jcSgNinTP2MBMgUCgZ0((RTCVideoProcessor)this.first, (VideoPixelFormat)this.second, (IVideoProcessor)this.third);
                return;
            }
            case 26: {
                TextureEglRenderer.TqPmgKnRtOC7DU3d((TextureEglRenderer)this.first, (VideoFrame)this.second, (CountDownLatchI420Buffer)this.third);
                return;
            }
            case 27: {
                EglRenderer.bGwf7OcfsXl((EglRenderer) this.first, (CountDownLatch) this.second,
                        (EglRenderer.FrameListener) this.third);
                return;
            }
            default:{
            	// Any kind without a case of its own lands here, and its arguments are cast as an
            	// EglRenderer, an EGL context and an int array.
            	EglRenderer.sDhlxnItN44((EglRenderer)this.first, (EglBase.Context)this.second, (int[])this.third);
            	return;
            }
        }
    }

	/**
	 * Selects the branch that run() takes. It is fixed at construction, so a given instance always
	 * performs the same action.
	 */
	public final int kind;
	
	/**
	 * Arguments for the selected branch, stored untyped. Each branch casts them, and several
	 * branches null-check them before use.
	 */
	public final Object first;
	
	public final Object second;
	
	public final Object third;

	/**
	 * Stores the references as given, without checking them. Mutable arguments, such as the list
	 * in kind 1 or the byte array in kind 15, are therefore read in whatever state they are in
	 * when run() executes.
	 */
	public DispatchRunnable(int kind, Object first, Object second, Object third) {
		
		this.kind = kind;
		
		this.first = first;
		this.second = second;
		this.third = third;
	}
}
