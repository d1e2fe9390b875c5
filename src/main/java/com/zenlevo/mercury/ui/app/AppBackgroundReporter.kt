/*
 * Lifecycle observer that, on each pause, logs a background telemetry event for every page name
 * the most recently tracked activity reports; its other lifecycle callbacks do nothing.
 */
package com.zenlevo.mercury.ui.app

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zenlevo.hermes.nav.LatestActivityTracker
import com.zenlevo.hermes.telemetry.Telemeter
import com.zenlevo.mercury.telemetry.T

class AppBackgroundReporter(
	private val latestActivityTracker: LatestActivityTracker,
	private val telemeter: Telemeter,
) : DefaultLifecycleObserver {

	override fun onPause(owner: LifecycleOwner) {
		// Nothing is logged when no activity is tracked or it reports no page names.
		latestActivityTracker.latestActivity?.let { activity ->
			activity.getCurrentTelemetryPageNames()?.forEach { name ->
				telemeter.log(T.prefixBg(name))
			}
		}
	}

	override fun onStop(owner: LifecycleOwner) = Unit
	override fun onDestroy(owner: LifecycleOwner) = Unit
	override fun onStart(owner: LifecycleOwner) = Unit
	override fun onResume(owner: LifecycleOwner) = Unit
	override fun onCreate(owner: LifecycleOwner) = Unit
}
