/*
 * Fits nine different three-argument callbacks into one Kotlin Function3 type. Each instance
 * stores an untyped owner and an index. invoke casts the owner to the class the index names and
 * its three arguments to that callback's parameter types, then returns the callback's result.
 * Indices 0 to 6 share one signature (a Long, a Boolean and a User) and route session or user
 * changes to different components. Index 7 and the default take different argument types
 * altogether.
 */
package com.zenlevo.mercury.ui.app;

import kotlin.jvm.functions.Function3;

import android.graphics.Rect;
import android.util.SizeF;
import android.view.View;

import androidx.lifecycle.AYvVNXYQPjgtKRNUsoKlCRv3;

import com.zenlevo.hermes.viewmodel.DeprecatedLoadState;
import com.zenlevo.mercury.ui.common.jsbridge.BridgeWebViewSuite;
import com.zenlevo.mercury.ui.home.MainActivity;
import com.zenlevo.mercurymodel.User;
import com.zenlevo.mercurystyle.view.LayoutChangeKt;

// The index picks which three-argument callback this instance forwards to.
public final class UserActionFunction implements Function3 {
    public final int index;
    /**
     * Typed as Object because its class varies by index, so a mismatch between owner and index
     * shows up only as a ClassCastException inside invoke.
     */
    public final Object owner;

    public UserActionFunction(Object obj, int i) {
        this.index = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.index;
        Object obj4 = this.owner;
        // Branches 0–6 cast the three arguments the same way, so identical values can be fed to
        // any of those seven receivers, and only the owner cast differs.
        switch (i) {
            case 0:
                ApiActiveUserReporter apiActiveUserReporter = (ApiActiveUserReporter) obj4;
                return ApiActiveUserReporter.onUserChanged(apiActiveUserReporter, (Long) obj, (Boolean) obj2, (User) obj3);
            case 1:
                LoggedInUserFetcher loggedInUserFetcher = (LoggedInUserFetcher) obj4;
                return LoggedInUserFetcher.onSessionUserChanged(loggedInUserFetcher, (Long) obj, (Boolean) obj2, (User) obj3);
            case 2:
                PushTokenReporter pushTokenReporter = (PushTokenReporter) obj4;
                return PushTokenReporter.onSessionChanged(pushTokenReporter, (Long) obj, (Boolean) obj2, (User) obj3);
            case 3:
                RtmActiveUserReporter rtmActiveUserReporter = (RtmActiveUserReporter) obj4;
                return RtmActiveUserReporter.handleSessionUpdate(rtmActiveUserReporter, (Long) obj, (Boolean) obj2, (User) obj3);
            case 4:
                RtmConnectionManager rtmConnectionManager = (RtmConnectionManager) obj4;
                return RtmConnectionManager.handleSessionUpdate(rtmConnectionManager, (Long) obj, (Boolean) obj2, (User) obj3);
            case 5:
                TheApplication theApplication = (TheApplication) obj4;
                return TheApplication.onSessionChanged(theApplication, (Long) obj, (Boolean) obj2, (User) obj3);
            case 6:
                UserDataUpdater userDataUpdater = (UserDataUpdater) obj4;
                return UserDataUpdater.handleSessionChange(userDataUpdater, (Long) obj, (Boolean) obj2, (User) obj3);
            case 7:
                // Here the owner is the suite itself and the static method lives on MainActivity,
                // so no activity instance is involved. The arguments are a Boolean, a SizeF and a
                // DeprecatedLoadState.
                BridgeWebViewSuite bridgeWebViewSuite = (BridgeWebViewSuite) obj4;
                return MainActivity.updateSuiteVisibility(bridgeWebViewSuite, (Boolean) obj, (SizeF) obj2, (DeprecatedLoadState) obj3);
            // Index 8 and every unmatched value go to the layout-change adapter, which takes the
            // owner as AYvVNXYQPjgtKRNUsoKlCRv3, plus a View and two Rects.
            default:
                return LayoutChangeKt.layoutChangeLiveDataAdapter((AYvVNXYQPjgtKRNUsoKlCRv3) obj4, (View) obj, (Rect) obj2, (Rect) obj3);
        }
    }
}
