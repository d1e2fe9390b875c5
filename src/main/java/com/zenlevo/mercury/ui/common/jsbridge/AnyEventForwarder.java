package com.zenlevo.mercury.ui.common.jsbridge;

// Forward arguments unchanged to FragmentWithTrackedWebSuite.
public final class AnyEventForwarder implements ContentHolder.Function3 {
    @Override
    public final Object invoke(Object host, Object name, Object value) {
        // value is passed uncast, so any type reaches trackHermesWebEvent; host and name must
        // match their casts.
        return FragmentWithTrackedWebSuite.trackHermesWebEvent((FragmentWithTrackedWebSuite) host, (String) name, value);
    }
}
