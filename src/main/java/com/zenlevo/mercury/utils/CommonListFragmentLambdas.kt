package com.zenlevo.mercury.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.hermes.viewmodel.ManualListAdapter
import timber.log.Timber
import java.lang.ref.WeakReference

/*
 * The bodies of two observers in CommonListFragmentKt, as the lambda stand-in BoundCallback calls
 * them. They return Unit, as a lambda's invoke does.
 */

/**
 * setUpRefreshLayout's observer: starts the postponed enter transition of the fragment still held,
 * once it is at least CREATED.
 */
fun startPostponedTransition(fragmentReference: WeakReference<*>, simpleName: String, state: DeprecatedLoadState): Any {
    val fragment = fragmentReference.get() as Fragment?
    if (fragment != null && fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
        Timber.d("$simpleName startPostponedEnterTransition")
        fragment.startPostponedEnterTransition()
    }
    return Unit
}

/**
 * createListAdapter's observer: hands the holders to the adapter still held, then calls onUpdated.
 */
@Suppress("UNCHECKED_CAST")
fun updateItemHoldersAndInvoke(adapterReference: WeakReference<*>, onUpdated: Function0<*>?, holders: List<*>): Any {
    (adapterReference.get() as ManualListAdapter?)?.updateItemHolders(holders as List<ListItemHolder>)
    onUpdated?.invoke()
    return Unit
}
