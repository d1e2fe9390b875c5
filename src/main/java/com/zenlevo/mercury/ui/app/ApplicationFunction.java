/*
 * Turns a TheApplication and an index into a Kotlin one-argument function, so one class can stand
 * in for nine different static callbacks on the application. invoke reads the index, casts its
 * single argument to the type that callback takes, and returns the callback's result unchanged.
 */
package com.zenlevo.mercury.ui.app;

import kotlin.jvm.functions.Function1;

import com.zenlevo.hermes.telemetry.Telemeter;
import com.zenlevo.mercury.ui.common.SessionData;
import com.zenlevo.mercurymodel.CompanionSettings;

// The index picks which TheApplication callback this instance forwards to.
public final class ApplicationFunction implements Function1 {
    public final int index;
    public final TheApplication application;

    public ApplicationFunction(TheApplication theApplication, int i) {
        this.index = i;
        this.application = theApplication;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        TheApplication theApplication = this.application;
        switch (i) {
            // Most branches take a Long. The exceptions are index 2 (Telemeter.ParamMap), 3
            // (SessionData) and 4 (CompanionSettings). An argument of the wrong type raises
            // ClassCastException before the callback runs.
            case 0:
                return TheApplication.sendLocalSpeakingEvent2(theApplication, (Long) obj);
            case 1:
                return TheApplication.sendLocalPlayingEvent2(theApplication, (Long) obj);
            case 2:
                return TheApplication.serializeParams(theApplication, (Telemeter.ParamMap) obj);
            case 3:
                return TheApplication.onSessionDataChanged(theApplication, (SessionData) obj);
            case 4:
                return TheApplication.onCompanionSettingsChanged(theApplication, (CompanionSettings) obj);
            case 5:
                return TheApplication.loadOrInsertEntity(theApplication, (Long) obj);
            case 6:
                return TheApplication.getSessionLiveData(theApplication, (Long) obj);
            case 7:
                return TheApplication.hasLoggedInSession(theApplication, (Long) obj);
            // Index 8 and any value outside 0–7, including negatives, end up here.
            default:
                return TheApplication.loadSessionData(theApplication, (Long) obj);
        }
    }
}
