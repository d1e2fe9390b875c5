/*
 * Builds the view holder for the title tab layout, reusing a view from the hosting NavFragment's
 * inflated views cache when one can be taken and inflating a new one otherwise. The binding gets
 * the caller's lifecycle owner, and its root view forwards clicks to the holder.
 */
package com.zenlevo.hermes.viewholdermap

import android.view.LayoutInflater
import com.zenlevo.hermes.R
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.requireInflatedViewsCache
import com.zenlevo.hermes.viewmodel.ListItemViewHolderBase
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

@Suppress("UnusedParameter", "UNUSED_PARAMETER", "unused")
object ViewHolderFactory
{
    fun TitleTabViewHolderBuilder(
        parent: android.view.ViewGroup,
        viewType: Int,
        lifecycleOwner: androidx.lifecycle.LifecycleOwner,
    ): ListItemViewHolderBase
    {
        // findFragment throws when the parent has no fragment; any exception, or a host that is
        // not a NavFragment, yields null, so the code falls back to inflating.
        val fragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (@Suppress("SwallowedException") exception: Exception) {
            null
        }

        val cachedView = fragment
            // 1. Try to get the fragment's inflated views cache
            ?.requireInflatedViewsCache()
            // 2. if the cache is available, take a view from it.
            ?.acquire(R.layout.title_tab_view, parent)


        val binder = //3. if we have cached view bind to cached-view i.e. recycle. if not inflate.
            if (cachedView != null) {
                com.zenlevo.hermes.databinding.TitleTabViewBinding.bind(cachedView)
            } else {
                com.zenlevo.hermes.databinding.TitleTabViewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            }

        (binder as? androidx.databinding.ViewDataBinding)?.lifecycleOwner = lifecycleOwner

        val holder = com.zenlevo.hermes.view.TitleTabViewHolder(binder)
        // The lambda captures this holder, so clicks on the root reach notifyOnViewClick on the
        // holder built here.
        binder.root.setOnClickListener { holder.notifyOnViewClick() }
        return holder
    }

}
