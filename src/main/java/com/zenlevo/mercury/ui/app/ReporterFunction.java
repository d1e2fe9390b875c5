/*
 * Adapts an RtmActiveUserReporter to a Kotlin one-argument function. invoke uses the stored index
 * to pick one of two static handlers and casts the argument to the type that handler takes.
 */
package com.zenlevo.mercury.ui.app;

import kotlin.jvm.functions.Function1;

import com.zenlevo.mercury.rtc.ChannelSpec;

// The index picks which RtmActiveUserReporter handler this instance forwards to.
public final class ReporterFunction implements Function1 {
    public final int index;
    public final RtmActiveUserReporter reporter;

    public ReporterFunction(RtmActiveUserReporter rtmActiveUserReporter, int i) {
        this.index = i;
        this.reporter = rtmActiveUserReporter;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        RtmActiveUserReporter rtmActiveUserReporter = this.reporter;
        switch (i) {
            case 0:
                return RtmActiveUserReporter.handleChannelSpecChanged(rtmActiveUserReporter, (ChannelSpec) obj);
            // Any index other than 0 reaches handleUserStateChanged, whose argument is cast to
            // lSirAEKGrBInkv1qo9AvZCvGpgpo, so a ChannelSpec passed here throws
            // ClassCastException.
            default:
                return RtmActiveUserReporter.handleUserStateChanged(rtmActiveUserReporter,
                        (aiWAn2MZDvyG.lSirAEKGrBInkv1qo9AvZCvGpgpo) obj);
        }
    }
}
