/*
 * Keeps a pool of child views inflated into one parent: a request for an index inflates any
 * missing children, shows those up to it and hides later ones instead of removing them.
 */
package com.zenlevo.hermes.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

class ChildBindingsManager<BindingT : ViewBinding>(private val parent: ViewGroup, private val viewBindingFactory: (LayoutInflater, ViewGroup, Boolean) -> BindingT) {
    private val bindings: MutableList<BindingT> = mutableListOf()

    private fun ensureCount(count: Int) {
        if (count > this.bindings.size) {
            // need to inflate more children
            repeat(count - this.bindings.size) {
                this.bindings += this.viewBindingFactory(LayoutInflater.from(this.parent.context), this.parent, true)
            }
        }

        // toggle visibility for all children
        for ((i, binding) in this.bindings.withIndex()) {
            if (i < count) {
                this.bindings[i].root.visibility = View.VISIBLE
            } else {
                this.bindings[i].root.visibility = View.GONE
            }
        }
    }

    fun getBindingAt(i: Int): BindingT {
        // Example: with one child, index 2 inflates two more; a later request for index 0 keeps
        // all three but hides the last two.
        this.ensureCount(i + 1)

        return this.bindings[i]
    }
}
