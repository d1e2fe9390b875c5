/*
 * Once registered as a fragment manager's lifecycle callbacks, each callback becomes one call of
 * forward with a fixed event name, the fragment, and whichever of context or bundle that callback
 * carries. forward logs every event when debug output is on and only then filters by name and
 * listener, so the log can show events the listener never gets. Only the two attach callbacks pass
 * a context, and callbacks without a bundle pass null for it.
 */
package app.lifecycle;

import debug.DebugConfig;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import events.ActivityEventListener;

import java.util.List;

/**
 * Passes fragment lifecycle events to one listener, named by fixed strings such as "RESUME". Only
 * names contained in eventNames are sent. A null listener receives nothing.
 */
public final class FragmentEventForwarder extends FragmentManager.FragmentLifecycleCallbacks {
    /**
     * Matched with contains, so a name must equal the fixed string exactly, case included; a null
     * list throws on the first event because it is read before the listener check.
     */
    public final List eventNames;
    public final ActivityEventListener listener;

    public FragmentEventForwarder(List eventNames, ActivityEventListener listener) {
        this.eventNames = eventNames;
        this.listener = listener;
    }

    /**
     * context is non-null only for the attach events, and savedInstanceState can be non-null only
     * for the create and save events, so the listener must accept null for both.
     */
    private void forward(Fragment fragment, Context context, String event, Bundle savedInstanceState) {
        if (DebugConfig.DEBUG) {
            Log.d(DebugConfig.TAG, ">> fragment " + event + " >>> " + fragment);
        }
        if (this.eventNames.contains(event) && this.listener != null) {
            this.listener.onReceiveFragmentEvent(fragment, context, event, savedInstanceState);
        }
    }

    @Override
    public void onFragmentPreAttached(FragmentManager fm, Fragment f, Context context) {
        forward(f, context, "PRE_ATTACH", null);
    }

    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        forward(f, context, "ATTACH", null);
    }

    @Override
    public void onFragmentPreCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        forward(f, null, "PRE_CREATE", savedInstanceState);
    }

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        forward(f, null, "CREATE", savedInstanceState);
    }

    @Override
    public void onFragmentActivityCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        forward(f, null, "ACTIVITY_CREATE", savedInstanceState);
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        // The created view is dropped; the listener gets only the fragment and the bundle.
        forward(f, null, "VIEW_CREATE", savedInstanceState);
    }

    @Override
    public void onFragmentStarted(FragmentManager fm, Fragment f) {
        forward(f, null, "START", null);
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        forward(f, null, "RESUME", null);
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment f) {
        forward(f, null, "PAUSE", null);
    }

    @Override
    public void onFragmentStopped(FragmentManager fm, Fragment f) {
        forward(f, null, "STOP", null);
    }

    @Override
    public void onFragmentSaveInstanceState(FragmentManager fm, Fragment f, Bundle outState) {
        // outState goes in as the bundle argument, so a listener can write into the state being
        // saved.
        forward(f, null, "SAVE_INSTANCE_STATE", outState);
    }

    @Override
    public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
        forward(f, null, "VIEW_DESTROY", null);
    }

    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
        forward(f, null, "DESTROY", null);
    }

    @Override
    public void onFragmentDetached(FragmentManager fm, Fragment f) {
        forward(f, null, "DETACH", null);
    }
}
