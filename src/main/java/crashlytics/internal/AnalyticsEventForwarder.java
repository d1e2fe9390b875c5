/*
 * Forwards analytics events and result callbacks to a shared ComponentContainer. log only hands an
 * event to the container's executor when an app id is present, and onResult passes all of its
 * arguments unchanged to the container's dispatch.
 */
package crashlytics.internal;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.Map;

public final class AnalyticsEventForwarder implements LeaveChatClickListener, ResultListener {
    public final ComponentContainer container;

    public AnalyticsEventForwarder(ComponentContainer listener) {
        this.container = listener;
    }

    @Override
    public final void log(String appId, String name, Bundle params) {
        ComponentContainer container = this.container;
        // A null or empty app id drops the event. The warning is written only when the container's
        // core is set, so without a core the drop is silent.
        if (TextUtils.isEmpty(appId)) {
            CrashlyticsCore core = container.core;
            if (core != null) {
                Monitor lifecycleOwner = core.lifecycleOwner;
                CrashlyticsCore.prepare(lifecycleOwner);
                lifecycleOwner.logger.warn("AppId not known when logging event", name);
            }
            return;
        }
        // The event is queued on the container's executor rather than handled on the caller's
        // thread.
        container.getExecutor().execute(new androidx.appcompat.view.menu.Gl5yEQTgRkzJKZ4(this, appId, name, params, 6));
    }

    @Override
    public final void onResult(String string, int value, Throwable throwable, byte[] byArr, Map values) {
        this.container.dispatch(string, value, throwable, byArr, values);
    }
}
