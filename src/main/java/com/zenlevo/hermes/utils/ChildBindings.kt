package com.zenlevo.hermes.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zenlevo.hermes.R

// reuses the manager stored in this view's tag, or creates and stores a new one
inline fun <reified BindingT : ViewBinding> ViewGroup.getChildBindingsManager(noinline viewBindingFactory: (LayoutInflater, ViewGroup, Boolean) -> BindingT): ChildBindingsManager<BindingT> {
    // The tag holds one manager per parent, and the cast checks only the class, so each parent
    // must always use one binding type.
    return (this.getTag(R.id.child_bindings_mgr) as? ChildBindingsManager<BindingT>)
        ?: (ChildBindingsManager(this, viewBindingFactory).also { this.setTag(R.id.child_bindings_mgr, it) })
}
