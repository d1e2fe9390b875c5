/*
 * Stateless four-argument function that casts its arguments to a Telemeter, two Strings and a
 * parameter map, and passes them to createTelemetryViewModel's lambda.
 */
package com.zenlevo.hermes.nav;

import com.zenlevo.hermes.nav.ContentHolder.Function4;

import com.zenlevo.hermes.telemetry.Telemeter;

public final class TelemetryFunction implements Function4 {
    @Override // ContentHolder.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        return TelemetryViewModelKt.createTelemetryViewModel$lambda$0((Telemeter) obj, (String) obj2, (String) obj3, (Telemeter.ParamMap) obj4);
    }
}
