/*
 * Wraps a TheApplication and an index as a Kotlin two-argument function. invoke casts both
 * arguments to the types the chosen static callback expects and returns that callback's result.
 */
package com.zenlevo.mercury.ui.app;

import kotlin.jvm.functions.Function2;

// The index picks which two-argument TheApplication callback this instance forwards to.
public final class ApplicationBiFunction implements Function2 {
    public final int index;
    public final TheApplication application;

    public ApplicationBiFunction(TheApplication theApplication, int i) {
        this.index = i;
        this.application = theApplication;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        TheApplication theApplication = this.application;
        // The casts happen per branch, so the required argument types depend on the index: index 0
        // needs a String and a Long, and index 1 needs a String and an Integer.
        switch (i) {
            case 0:
                return TheApplication.createEventLog(theApplication, (String) obj, (Long) obj2);
            case 1:
                return TheApplication.reportPushToken(theApplication, (String) obj, (Integer) obj2);
            // Every index other than 0 or 1 selects showPlaybackError, which takes two Integers,
            // so a String first argument here throws ClassCastException at the cast.
            default:
                return TheApplication.showPlaybackError(theApplication, (Integer) obj, (Integer) obj2);
        }
    }
}
