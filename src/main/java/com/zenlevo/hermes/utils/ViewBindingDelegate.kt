package com.zenlevo.hermes.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Returns a [FragmentViewBindingDelegate] for this Fragment.
 *
 * @param viewBindingFactory A function that will create the view binding instance
 * @param cleanUp A function to perform cleanup on the binding
 */
inline fun <T : ViewBinding> Fragment.viewBinding(
    noinline viewBindingFactory: (View) -> T,
    noinline cleanUp: T.() -> Unit = {}
): FragmentViewBindingDelegate<T> {
    // Both lambdas are stored by the delegate rather than called here, which is why they are
    // noinline.
    return FragmentViewBindingDelegate(this, viewBindingFactory, cleanUp)
}

/**
 * Returns a [FragmentChildViewBindingDelegate] for this Fragment.
 *
 * @param viewBindingFactory A function that will create the view binding instance
 */
fun <T : ViewBinding> Fragment.childViewBinding(
    viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> T,
): FragmentChildViewBindingDelegate<T> {
    // The factory takes inflater, parent and attach flag, matching a generated binding's inflate
    // method.
    return FragmentChildViewBindingDelegate(this, viewBindingFactory)
}
