/*
 * Extends the latest-activity tracker, passing activity-stopped callbacks straight to the base
 * class.
 */
package com.zenlevo.mercury.ui.app

import android.app.Activity
import com.zenlevo.hermes.nav.LatestActivityTracker

class TheApplicationActivityTracker : LatestActivityTracker() {

    override fun onActivityStopped(activity: Activity) {
        super.onActivityStopped(activity)
    }
}
