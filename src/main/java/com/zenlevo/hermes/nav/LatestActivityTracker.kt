/*
 * Listens to activity lifecycle callbacks and keeps weak references to the latest created, started
 * or resumed activity, the currently resumed one, and all created activities not yet destroyed.
 * The weak references let activities be collected, so the getters may return null. State only
 * updates once an instance is registered as Application lifecycle callbacks.
 */
package com.zenlevo.hermes.nav

import android.app.Activity
import android.app.Application
import android.os.Bundle
import timber.log.Timber
import java.lang.ref.WeakReference

open class LatestActivityTracker : Application.ActivityLifecycleCallbacks {
    private var _latestActivity: WeakReference<Activity>? = null
    val latestActivity get() = _latestActivity?.get()

    val _backstack: MutableSet<WeakReference<Activity>> = mutableSetOf()
    /**
     * Returns the first live activity of type T in creation order, since mutableSetOf keeps
     * insertion order, or null if none match.
     */
    inline fun <reified T : Activity> findBackstackActivity(): T? = _backstack.mapNotNull { it.get() }
            .filterIsInstance<T>()
            .firstOrNull()

    private var _resumedActivity: WeakReference<Activity>? = null
    val resumedActivity get() = _resumedActivity?.get()

    override fun onActivityResumed(activity: Activity) {
        Timber.d("onActivityResumed $activity")
        _latestActivity = WeakReference(activity)
        _resumedActivity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        Timber.d("onActivityPaused $activity")
        // Clearing only when the paused activity is the resumed one keeps a late pause from an
        // older activity from erasing a newer resumed reference.
        if (activity == _resumedActivity?.get()) {
            _resumedActivity = null
        }
    }

    override fun onActivityStopped(activity: Activity) {
        Timber.d("onActivityStopped $activity")
        if (activity == _resumedActivity?.get()) {
            _resumedActivity = null
        }
    }

    override fun onActivityStarted(activity: Activity) {
        Timber.d("onActivityStarted $activity")
        _latestActivity = WeakReference(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Timber.d("onActivityCreated $activity")
        _latestActivity = WeakReference(activity)
        _backstack.add(WeakReference(activity))
    }

    override fun onActivityDestroyed(activity: Activity) {
        Timber.d("onActivityDestroyed $activity")
        // WeakReference has no value equality, so the entry is found by its referent before
        // removal.
        _backstack.find { it.get() == activity }?.also {
            _backstack.remove(it)
        }
        if (activity == _resumedActivity?.get()) {
            _resumedActivity = null
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) { }
}
