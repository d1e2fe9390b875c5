/*
 * Starts one permission request against an Android Context and turns its outcome into a
 * suspendable result. The context is held weakly, so a request whose context is gone returns every
 * denied permission without launching anything. Otherwise requestPermissions records the launch
 * request and its cancellation handler, seeds the granted set and hands a PermissionLauncher to
 * the shared launch call. It then returns that launch request's result. createFunction joins the
 * fixed dispatcher with a context built once in the constructor.
 */
package app.permission;

import DialogHosts.ActivityLaunchAdapter;
import DialogHosts.ActivityLaunchRequest;
import DialogHosts.BackgroundDispatcher;
import DialogHosts.CoroutineContext;
import DialogHosts.CoroutineDispatcher;
import DialogHosts.CoroutineDispatchers;
import DialogHosts.FunctionProvider;

import concurrent.Dispatchers;

import coroutines.DebugConfig;
import coroutines.TextBindingAdapter;

import dispatch.MainDispatcher;

import runtime.Intrinsics;

import android.content.Context;

import datastore.internal.GiphyLambdaDispatch;

import function.FunctionBase;

import interception.GifViewHolder;

import intrinsics.SuspendMarker;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.LinkedHashSet;

public final class PermissionRequest implements FunctionProvider {
    public final Marker marker;
    public final CoroutineContext context;
    public final LinkedHashSet grantedSet;
    public ActivityLaunchAdapter pendingLaunch;
    public final CoroutineDispatcher scope;
    public final PermissionResult permissions;
    public final WeakReference contextRef;
    /**
     * Is not assigned anywhere in this class.
     */
    public Finishable finisher;

    public PermissionRequest(Context context, PermissionResult permissionResult) {
        EmptyMarker marker = MarkerHolder.marker;
        MainDispatcher mainDispatcherFactory = CoroutineDispatchers.main;
        // The dispatcher is always Dispatchers.rxJavaDispatcher, and the marker is always the
        // shared EmptyMarker.
        BackgroundDispatcher dispatcher = Dispatchers.rxJavaDispatcher;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        this.permissions = permissionResult;
        this.marker = marker;
        this.scope = dispatcher;
        this.grantedSet = new LinkedHashSet();
        // A weak reference keeps this request from holding the context alive after its owner drops
        // it.
        this.contextRef = new WeakReference(context);
        this.context = DebugConfig.createContext();
    }

    @Override
    public final FunctionBase createFunction() {
        CoroutineContext javaContextScheduler = this.context;
        CoroutineDispatcher dispatcher = this.scope;
        // Joins the same dispatcher and context objects on every call; neither changes after
        // construction.
        return TextBindingAdapter.combine(dispatcher, javaContextScheduler);
    }

    public final Object requestPermissions(SuspendStateMachine suspendStateMachine) {
        Context appContext = (Context) this.contextRef.get();
        // Once the context has been collected, the denied list of the stored PermissionResult
        // becomes the whole answer.
        if (appContext == null) {
            return new DeniedPermissions((Collection)permissions.denied);
        }
        ActivityLaunchRequest request = new ActivityLaunchRequest(1, GifViewHolder.wrap(suspendStateMachine));
        request.start();
        // The launch request is stored and its cancellation handler registered before the launcher
        // is created, because the launcher receives this request.
        this.pendingLaunch = request;
        request.invokeOnCancellation(new GiphyLambdaDispatch(this, 16));
        // The LinkedHashSet keeps first-seen order and drops repeats, so granted [A, B, A] becomes
        // {A, B}.
        this.grantedSet.addAll((Collection)permissions.granted);
        // The launcher gets this request and the live context, which is still strongly held in
        // appContext.
        com.bumptech.glide.y0SGlw6E0ptmdNw.E5fli5OYDDhFdf8t25jZQ(this, null, null, new PermissionLauncher(this, appContext, null), 3);

        Object result = request.getResult();
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        return result;
    }
}
