/*
 * Forwards the Application's activity lifecycle callbacks to an ActivityEventListener as
 * string-tagged events such as "CREATE" or "STOP". Each event is passed on only when its tag is in
 * eventNames and a listener is set. When a FragmentActivity is created, a FragmentEventForwarder
 * built from the same filters and listener is registered on its support fragment manager and kept
 * in callbackRef, so that onActivityDestroyed can unregister it and clear the reference. With
 * DebugConfig.DEBUG set, every callback logs its name and activity before forwarding.
 */
package app.lifecycle;

import debug.DebugConfig;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import events.ActivityEventListener;

import java.lang.ref.WeakReference;
import java.util.List;

public final class ActivityLifecycleForwarder implements Application.ActivityLifecycleCallbacks {
    /**
     * A callback whose tag is missing here still logs under DebugConfig.DEBUG but never reaches
     * the listener, so an empty list forwards nothing.
     */
    public final List eventNames;
    /**
     * Handed unchanged to each FragmentEventForwarder; this class never reads it itself.
     */
    public final List fragmentFilters;
    /**
     * May be null: every forwarding step checks it first, so a null listener leaves only the
     * logging.
     */
    public final ActivityEventListener listener;
    /**
     * One field shared by all activities: each onActivityCreated replaces it, wrapping null for
     * activities that are not a FragmentActivity. Because the reference is weak, get() can return
     * null, and the destroy path then skips unregistering.
     */
    public WeakReference callbackRef;

    public ActivityLifecycleForwarder(ActivityEventListener listener, List fragmentFilters, List eventNames) {
        this.listener = listener;
        this.fragmentFilters = fragmentFilters;
        this.eventNames = eventNames;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        FragmentEventForwarder weakReferenceClearer;
        // only fragment-hosting activities get fragment callbacks registered
        if (activity instanceof FragmentActivity) {
            FragmentManager supportFragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            weakReferenceClearer = new FragmentEventForwarder(this.fragmentFilters, this.listener);
            // The true argument is the recursive flag, so the forwarder also receives callbacks
            // from the child fragment managers of nested fragments.
            supportFragmentManager.registerFragmentLifecycleCallbacks(weakReferenceClearer, true);
        } else {
            weakReferenceClearer = null;
        }
        this.callbackRef = new WeakReference(weakReferenceClearer);
        if (DebugConfig.DEBUG) {
            Log.d(DebugConfig.TAG, ">> onActivityCreated >>> " + activity);
        }
        if (this.eventNames.contains("CREATE")) {
            if (this.listener != null) {
                // CREATE and SAVE_INSTANCE_STATE are the only events that pass the Bundle on;
                // every other event passes null.
                this.listener.onReceiveActivityEvent(activity, "CREATE", savedInstanceState);
            }
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        WeakReference weakReference = this.callbackRef;
        if (weakReference != null) {
            FragmentManager.FragmentLifecycleCallbacks callbacks = (FragmentManager.FragmentLifecycleCallbacks) weakReference.get();
            if (callbacks != null && (activity instanceof FragmentActivity)) {
                FragmentManager supportFragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                // Unregistering goes through the destroyed activity's own fragment manager. An
                // activity that is not a FragmentActivity, or a reference already emptied, skips
                // this step.
                supportFragmentManager.unregisterFragmentLifecycleCallbacks(callbacks);
            }
            WeakReference weakReference2 = this.callbackRef;
            if (weakReference2 != null) {
                // Clearing empties the referent but keeps the WeakReference object, so a later
                // destroy sees get() return null and does not unregister a second time.
                weakReference2.clear();
            }
        }
        if (DebugConfig.DEBUG) {
            Log.d(DebugConfig.TAG, ">> onActivityDestroyed >>> " + activity);
        }
        if (this.eventNames.contains("DESTROY")) {
            if (this.listener != null) {
                this.listener.onReceiveActivityEvent(activity, "DESTROY", null);
            }
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        if (DebugConfig.DEBUG) {
            Log.d(DebugConfig.TAG, ">> onActivityPaused >>> " + activity);
        }
        if (this.eventNames.contains("PAUSE")) {
            if (this.listener != null) {
                this.listener.onReceiveActivityEvent(activity, "PAUSE", null);
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        if (DebugConfig.DEBUG) {
            Log.d(DebugConfig.TAG, ">> onActivityResumed >>> " + activity);
        }
        if (this.eventNames.contains("RESUME")) {
            if (this.listener != null) {
                this.listener.onReceiveActivityEvent(activity, "RESUME", null);
            }
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState) {
        if (DebugConfig.DEBUG) {
            Log.d(DebugConfig.TAG, ">> onActivitySaveInstanceState >>> " + activity);
        }
        if (this.eventNames.contains("SAVE_INSTANCE_STATE")) {
            if (this.listener != null) {
                this.listener.onReceiveActivityEvent(activity, "SAVE_INSTANCE_STATE", savedInstanceState);
            }
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (DebugConfig.DEBUG) {
            Log.d(DebugConfig.TAG, ">> onActivityStarted >>> " + activity);
        }
        if (this.eventNames.contains("START")) {
            if (this.listener != null) {
                this.listener.onReceiveActivityEvent(activity, "START", null);
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        if (DebugConfig.DEBUG) {
            Log.d(DebugConfig.TAG, ">> onActivityStopped >>> " + activity);
        }
        if (this.eventNames.contains("STOP")) {
            if (this.listener != null) {
                this.listener.onReceiveActivityEvent(activity, "STOP", null);
            }
        }
    }
}
