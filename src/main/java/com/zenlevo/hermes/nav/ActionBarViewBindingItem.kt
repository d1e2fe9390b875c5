/*
 * Action bar item whose view comes from a view binding made by a caller-supplied factory. Each
 * built binding is published through a LiveData, so callers can configure it whether they
 * subscribe before or after it exists.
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

class ActionBarViewBindingItem<ViewBindingT : ViewBinding>(
    private val producer: (LayoutInflater, ViewGroup, Boolean) -> ViewBindingT
) : ActionBarItem() {

    private val _bindingLiveData = MutableLiveData<ViewBindingT>()

    override fun buildViewImpl(
        context: Context, layoutInflater: LayoutInflater,
        parent: ViewGroup, lifecycleOwner: LifecycleOwner
    ): View {
        // Passing false matches the attach-to-parent argument of generated inflate methods, so the
        // root comes back unattached for the caller to place.
        val binding = producer(layoutInflater, parent, false)
        (binding as? ViewDataBinding)?.let { it.lifecycleOwner = lifecycleOwner }

        _bindingLiveData.value = binding

        return binding.root
    }

    override fun onEnabledOrNotChanged(view: View) {}

    fun observeBinding(owner: LifecycleOwner, onChanged: ViewBindingT.() -> Unit): ActionBarViewBindingItem<ViewBindingT> {
        // LiveData replays the latest binding to a newly active observer, so calling this after a
        // build still runs the block.
        _bindingLiveData.observe(owner, onChanged)
        return this
    }
}
