package com.zenlevo.hermes.nav

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.utils.ensureResumed
import com.zenlevo.hermes.utils.ensureViewResumed
import kotlinx.coroutines.launch

const val ANY_EVENT_KEY_NAME = "EventBroadcaster_Internal_ANY_EVENT_KEY"

/**
 * runs [listener] in the activity's lifecycle scope right away if the activity is resumed,
 * otherwise waits for the next resume before running it
 */
fun FragmentActivity.ensureViewResumed(listener: suspend () -> Unit) {
	// Checking the current state first lets an already-resumed activity run the listener at once
	// instead of waiting for a resume that may not come soon.
	if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
		// Launching in lifecycleScope means the listener is cancelled if the activity is destroyed
		// while it is suspended.
		lifecycleScope.launch {
			listener()
		}
	} else {
		// If the activity is destroyed before resuming, onResume never fires and the listener
		// never runs.
		lifecycle.addObserver(object : DefaultLifecycleObserver {
			override fun onResume(owner: LifecycleOwner) {
				// one-shot observer: detach before running the listener
				this@ensureViewResumed.lifecycle.removeObserver(this)
				this@ensureViewResumed.lifecycleScope.launch {
					listener()
				}
			}
		})
	}
}

/**
 * listens to every broadcast event once the fragment is created; the callback runs while the fragment's view is resumed
 * must be called before the fragment reaches the CREATED state
 */
fun <FragmentT> FragmentT.listenToAnyBroadcast(callback: FragmentT.(eventName: String, param: Any) -> Unit)
		where FragmentT : Fragment, FragmentT : LifecycleOwner, FragmentT : EventBroadcasterContainer {
	// Throws IllegalArgumentException when the fragment is already CREATED or later.
	require(!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED))
	// Captured because inside the observer object below, this refers to the observer, not the
	// fragment.
	val fragment = this
	lifecycle.addObserver(object : DefaultLifecycleObserver {
		override fun onCreate(owner: LifecycleOwner) {
			this@listenToAnyBroadcast.broadcaster.addAnyEventListener(fragment) { eventName, param ->
				this@listenToAnyBroadcast.ensureViewResumed {
					callback(this@listenToAnyBroadcast, eventName, param)
				}
			}
		}
	})
}

/**
 * listens to broadcasts of [keys] once the fragment is created; the callback runs while the fragment's view is resumed
 * must be called before the fragment reaches the CREATED state
 */
fun <FragmentT, EventParamT : Any> FragmentT.listenToBroadcast(keys: List<EventKey<EventParamT>>, callback: suspend FragmentT.(param: EventParamT) -> Unit)
		where FragmentT : Fragment, FragmentT : LifecycleOwner, FragmentT : EventBroadcasterContainer {
	require(!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED))
	val fragment = this
	lifecycle.addObserver(object : DefaultLifecycleObserver {
		override fun onCreate(owner: LifecycleOwner) {
			this@listenToBroadcast.broadcaster.addEventListener(keys, fragment) {
				this@listenToBroadcast.ensureViewResumed {
					@Suppress("UNCHECKED_CAST")
					callback(this@listenToBroadcast, it as EventParamT)
				}
			}
		}
	})
}

/**
 * listens to every broadcast event once the activity is created; the callback runs while the activity is resumed
 * must be called before the activity reaches the CREATED state
 */
fun <ActivityT> ActivityT.listenToAnyBroadcast(callback: ActivityT.(eventName: String, param: Any) -> Unit)
		where ActivityT : Activity, ActivityT : LifecycleOwner, ActivityT : EventBroadcasterContainer {
	// Throws IllegalArgumentException when the activity is already CREATED or later.
	require(!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED))
	val activity = this
	lifecycle.addObserver(object : DefaultLifecycleObserver {
		override fun onCreate(owner: LifecycleOwner) {
			this@listenToAnyBroadcast.broadcaster.addAnyEventListener(activity) { eventName, param ->
				activity.lifecycle.ensureResumed {
					callback(this@listenToAnyBroadcast, eventName, param)
				}
			}
		}
	})
}

/**
 * syntactic sugar around [listenToBroadcast] for a single key
 */
fun <FragmentT, EventParamT : Any> FragmentT.listenToBroadcast(key: EventKey<EventParamT>, callback: suspend FragmentT.(param: EventParamT) -> Unit)
		where FragmentT : Fragment, FragmentT : LifecycleOwner, FragmentT : EventBroadcasterContainer {
	// Wraps the key in a one-element list, so the same before-CREATED precondition applies.
	listenToBroadcast(listOf(key), callback)
}

/**
 * listens to broadcasts of [keys] once the activity is created; the callback runs while the activity is resumed
 * must be called before the activity reaches the CREATED state
 */
fun <ActivityT, EventParamT : Any> ActivityT.listenToBroadcast(keys: List<EventKey<EventParamT>>, callback: suspend ActivityT.(param: EventParamT) -> Unit)
		where ActivityT : NavActivity, ActivityT : LifecycleOwner, ActivityT : EventBroadcasterContainer {
	// Throws IllegalArgumentException when the activity is already CREATED or later.
	require(!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED))
	val activity = this
	lifecycle.addObserver(object : DefaultLifecycleObserver {
		override fun onCreate(owner: LifecycleOwner) {
			this@listenToBroadcast.broadcaster.addEventListener(keys, activity) {
				this@listenToBroadcast.ensureViewResumed {
					@Suppress("UNCHECKED_CAST")
					callback(this@listenToBroadcast, it as EventParamT)
				}
			}
		}
	})
}

/**
 * syntactic sugar around [listenToBroadcast] for a single key
 */
fun <ActivityT, EventParamT : Any> ActivityT.listenToBroadcast(key: EventKey<EventParamT>, callback: suspend ActivityT.(param: EventParamT) -> Unit)
		where ActivityT : NavActivity, ActivityT : LifecycleOwner, ActivityT : EventBroadcasterContainer {
	// Wraps the key in a one-element list, so the same before-CREATED precondition applies.
	listenToBroadcast(listOf(key), callback)
}
