package events;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Receives the activity and fragment lifecycle events that ActivityLifecycleForwarder and
 * FragmentEventForwarder pass on, named by fixed strings such as "CREATE" or "RESUME".
 */
public interface ActivityEventListener {
    void onReceiveActivityEvent(Activity activity, String event, Bundle savedInstanceState);

    /**
     * The context is passed only for the attach events; other events pass null.
     */
    void onReceiveFragmentEvent(Fragment fragment, Context context, String event, Bundle savedInstanceState);
}
