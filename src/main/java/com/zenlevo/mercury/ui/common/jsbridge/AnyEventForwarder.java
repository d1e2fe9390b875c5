/*
 * Adapts a three-argument function to one static call. A host that is not a
 * FragmentWithTrackedWebSuite, or a name that is not a String, throws ClassCastException.
 */
package com.zenlevo.mercury.ui.common.jsbridge;

import kotlin.jvm.functions.Function3;

// Forward arguments unchanged to FragmentWithTrackedWebSuite.
public final class AnyEventForwarder implements Function3 {
    @Override
    public final Object invoke(Object host, Object name, Object value) {
        return FragmentWithTrackedWebSuite.trackHermesWebEvent((FragmentWithTrackedWebSuite) host, (String) name, value);
    }
}
