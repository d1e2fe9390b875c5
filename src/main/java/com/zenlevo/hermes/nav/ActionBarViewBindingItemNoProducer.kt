/*
 * Wraps an already-inflated view binding as an action bar item. Building the view detaches the
 * binding's root from any previous parent, sets the lifecycle owner on data bindings, and
 * publishes the binding through LiveData to callers registered with observeBinding.
 */
package com.zenlevo.hermes.nav

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding

class ActionBarViewBindingItemNoProducer<ViewBindingT: ViewBinding>(
    private val binding: ViewBindingT
) : ActionBarItem() {

    private val _bindingLiveData = MutableLiveData<ViewBindingT>()

    override fun buildViewImpl(
        context: Context,
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        lifecycleOwner: LifecycleOwner
    ): View {
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner

        // Clear any existing parent
        (binding.root.parent as? ViewGroup)?.removeView(binding.root)

        // This is set only after the root is detached, so observers receive a binding whose root
        // can be added to the new parent.
        _bindingLiveData.value = binding


        return binding.root
    }

    fun observeBinding(
        owner: LifecycleOwner,
        onChanged: (ViewBindingT) -> Unit
    ): ActionBarViewBindingItemNoProducer<ViewBindingT> {
        // Observers added after a build still get the binding, because LiveData delivers its
        // current value. Returns this so calls can be chained.
        _bindingLiveData.observe(owner, onChanged)
        return this
    }

    override fun onEnabledOrNotChanged(view: View) {}
}
