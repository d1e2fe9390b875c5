/*
 * Binds a fixed string to a one-argument Kotlin function. invoke passes that string first to one
 * of four static helpers chosen by the index, or, for any other index, places it in front of the
 * argument.
 */
package com.zenlevo.mercury.ui.app;

import kotlin.jvm.functions.Function1;

import VIzVEepdXH.sQI5AhDc1Wva76zV0qbBDe;

import com.zenlevo.hermes.telemetry.TelemetryParamBuilder;
import com.zenlevo.mercury.model.MentionCandidate;
import com.zenlevo.mercury.ui.chat.view.AtMentionFragmentKt;
import com.zenlevo.mercury.ui.chat.view.WebViewFragment;

// The index picks which string-bound callback this instance forwards to.
public final class StringFunction implements Function1 {
    public final int index;
    /**
     * Passed as the first argument in every branch, and in the default branch it becomes the
     * leading part of the result.
     */
    public final String prefix;

    public StringFunction(String str, int i) {
        this.index = i;
        this.prefix = str;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        String str = this.prefix;
        switch (i) {
            case 0:
                return WtfTree.logMessage(str, (TelemetryParamBuilder) obj);
            case 1:
                return AtMentionFragmentKt.roleSearchRank(str, (MentionCandidate) obj);
            case 2:
                return AtMentionFragmentKt.userSearchRank(str, (MentionCandidate) obj);
            case 3:
                return WebViewFragment.openInBrowser(str, (WebViewFragment) obj);
            default:
                String str2 = (String) obj;
                // The argument goes to iuQDExTvLpmMrLJ with the label "line" before being joined.
                // For example, prefix "> " and argument "hi" give "> hi".
                sQI5AhDc1Wva76zV0qbBDe.iuQDExTvLpmMrLJ(str2, "line");
                return str + str2;
        }
    }
}
