/*
 * Creates the list row view holders for the color, popup menu and rich text layouts, and routes
 * each row's clicks back to its holder. Every builder takes the same steps. It finds the fragment
 * that encloses the parent view, takes a prebuilt view for its layout from that fragment's
 * inflated views cache if it can, and otherwise inflates a fresh one. It then binds the view, sets
 * the lifecycle owner, wraps the binding in the matching holder and installs a click listener. The
 * listener calls one of the handlers below, and those forward to notifyOnViewClick; the color
 * bullet handler first passes the selection to a ColorPickerFragment found up the fragment chain.
 * The object keeps no fields, so each call is independent and each holder owns its binding and
 * listener.
 */
package com.zenlevo.mercurystyle.viewholdermap

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.requireInflatedViewsCache
import com.zenlevo.hermes.viewmodel.ListItemViewHolderBase
import com.zenlevo.mercurystyle.R
import com.zenlevo.mercurystyle.databinding.ColorBulletDividerBinding
import com.zenlevo.mercurystyle.databinding.ColorBulletViewBinding
import com.zenlevo.mercurystyle.databinding.ColorTextOptionViewBinding
import com.zenlevo.mercurystyle.databinding.ColorTextPreviewBinding
import com.zenlevo.mercurystyle.databinding.PopupMenuItemBinding
import com.zenlevo.mercurystyle.databinding.RichBarItemBinding
import com.zenlevo.mercurystyle.databinding.RichWidgetBinding
import com.zenlevo.mercurystyle.fragment.ColorBulletDividerViewHolder
import com.zenlevo.mercurystyle.fragment.ColorBulletViewHolder
import com.zenlevo.mercurystyle.fragment.ColorPickerFragment
import com.zenlevo.mercurystyle.fragment.ColorTextOptionViewHolder
import com.zenlevo.mercurystyle.fragment.ColorTextPreviewViewHolder
import com.zenlevo.mercurystyle.prompt.MercuryMenuViewHolder
import com.zenlevo.mercurystyle.richtextwidget.RichBarItemViewHolder
import com.zenlevo.mercurystyle.richtextwidget.RichWidgetViewHolder
import androidx.fragment.app.FragmentManager

/**
 * [ViewHolderFactory]
 * Builds the view holders of the style lists, reusing views from the
 * hosting fragment's inflated views cache when one is available.
 */
@Suppress("UNUSED_PARAMETER")
internal object ViewHolderFactory {

    /**
     * This and the handlers down to onColorTextPreviewClick are the targets of the builders' click
     * listeners; each forwards to the holder's notifyOnViewClick, so the holder decides what a
     * click does.
     */
    @JvmStatic fun onMercuryMenuClick(
        holder: MercuryMenuViewHolder,
        curView: View,
    ) {
        holder.notifyOnViewClick()
    }

    @JvmStatic fun onColorTextOptionClick(
        holder: ColorTextOptionViewHolder,
        curView: View,
    ) {
        holder.notifyOnViewClick()
    }

    @JvmStatic fun onColorBulletDividerClick(
        holder: ColorBulletDividerViewHolder,
        curView: View,
    ) {
        holder.notifyOnViewClick()
    }

    @JvmStatic fun onRichBarItemClick(
        holder: RichBarItemViewHolder,
        curView: View,
    ) {
        holder.notifyOnViewClick()
    }

    @JvmStatic fun onRichWidgetClick(
        holder: RichWidgetViewHolder,
        curView: View,
    ) {
        holder.notifyOnViewClick()
    }

    @JvmStatic fun onColorTextPreviewClick(
        holder: ColorTextPreviewViewHolder,
        curView: View,
    ) {
        holder.notifyOnViewClick()
    }

    /**
     * Unlike the other handlers, this one reports the picked bullet before notifying the holder:
     * it passes the row view and the holder's itemHolder to the nearest ColorPickerFragment, and
     * calls notifyOnViewClick after that.
     */
    private fun onColorBulletClick(
        binding: ColorBulletViewBinding,
        holder: ColorBulletViewHolder,
        curView: View,
    ) {
        // findFragment throws IllegalStateException when the view is not inside a fragment's view
        // hierarchy; that becomes null here, so no picker is searched for but the holder is still
        // notified below.
        val found: Fragment? =
            try {
                FragmentManager.findFragment<Fragment>(curView)
            } catch (e: Exception) {
                null
            }
        var picker: ColorPickerFragment? = null
        if (found != null) {
            // Walks up the parent fragments, then falls back to the hosting activity.
            var current: Fragment? = found
            // Example: the bullet sits in a child fragment whose parent is the picker; current
            // starts at the child, the cast fails, current moves to the parent, the cast succeeds
            // and the loop ends. If no fragment in the chain matches, current reaches null and the
            // activity cast is the last try.
            while (true) {
                if (current == null) {
                    picker = found.activity as? ColorPickerFragment
                    break
                }
                picker = current as? ColorPickerFragment
                if (picker != null) {
                    break
                }
                current = current.parentFragment
            }
        }
        // When no picker was found this call is skipped without error and only the holder hears
        // about the click.
        picker?.onColorBulletSelect(binding.root, holder.itemHolder)

        // binding.root is itself in this list, so the holder is always notified.
        if (listOf(binding.root).contains(binding.root)) {
            holder.notifyOnViewClick()
        }
    }

    /**
     * Builds the divider row; the builders below repeat these steps and change only the layout,
     * the binding and holder types and the click handler.
     */
    fun ColorBulletDividerViewHolderBuilder(
        parent: ViewGroup,
        viewHolderId: Int,
        lifecycleOwner: LifecycleOwner,
    ): ListItemViewHolderBase {
        // Returns null if parent is not inside a fragment, or if the enclosing fragment is not a
        // NavFragment; either way there is no cache and the view is inflated fresh.
        val fragment =
            try {
                FragmentManager.findFragment<Fragment>(parent) as? NavFragment
            } catch (e: Exception) {
                null
            }
        val cache = fragment?.requireInflatedViewsCache()
        // A null cache or a null result from acquire both lead to inflation below; the layout id
        // is the key, so a reused view should match the binding class used by bind.
        val cachedView = cache?.acquire(R.layout.color_bullet_divider, parent)
        val binding =
            if (cachedView != null) {
                // bind wraps the cached view instead of building a new one, which only works if
                // that view was inflated from this same layout.
                ColorBulletDividerBinding.bind(cachedView)
            } else {
                // attachToRoot is false, so the row gets the parent's layout params but is not
                // added to it; whatever displays the holder adds the view later.
                ColorBulletDividerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
            }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        // At this point the binding carries the caller's lifecycle owner, so LiveData in binding
        // expressions updates while that owner is active; a binding that is not a ViewDataBinding
        // skips that step.
        val pHolder = ColorBulletDividerViewHolder(binding)
        // The lambda captures pHolder, so clicks on this view always reach the holder built with
        // it; it is the clicked view, which is binding.root.
        binding.root.setOnClickListener { onColorBulletDividerClick(pHolder, it) }
        return pHolder
    }

    /**
     * Same steps as the divider builder, but its listener also passes the binding so the click
     * handler can give binding.root to the picker.
     */
    fun ColorBulletViewHolderBuilder(
        parent: ViewGroup,
        viewHolderId: Int,
        lifecycleOwner: LifecycleOwner,
    ): ListItemViewHolderBase {
        val fragment =
            try {
                FragmentManager.findFragment<Fragment>(parent) as? NavFragment
            } catch (e: Exception) {
                null
            }
        val cache = fragment?.requireInflatedViewsCache()
        val cachedView = cache?.acquire(R.layout.color_bullet_view, parent)
        val binding =
            if (cachedView != null) {
                ColorBulletViewBinding.bind(cachedView)
            } else {
                ColorBulletViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
            }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val pHolder = ColorBulletViewHolder(binding)
        // The captured binding and holder belong to this row, so a cached view reused by another
        // row gets a new listener when that builder runs.
        binding.root.setOnClickListener { onColorBulletClick(binding, pHolder, it) }
        return pHolder
    }

    /**
     * Option rows use the plain forwarding handler, with no picker lookup.
     */
    fun ColorTextOptionViewHolderBuilder(
        parent: ViewGroup,
        viewHolderId: Int,
        lifecycleOwner: LifecycleOwner,
    ): ListItemViewHolderBase {
        val fragment =
            try {
                FragmentManager.findFragment<Fragment>(parent) as? NavFragment
            } catch (e: Exception) {
                null
            }
        val cache = fragment?.requireInflatedViewsCache()
        // Keyed by the option layout, so the bind below receives a view from the matching layout
        // or none.
        val cachedView = cache?.acquire(R.layout.color_text_option_view, parent)
        val binding =
            if (cachedView != null) {
                ColorTextOptionViewBinding.bind(cachedView)
            } else {
                ColorTextOptionViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
            }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val pHolder = ColorTextOptionViewHolder(binding)
        binding.root.setOnClickListener { onColorTextOptionClick(pHolder, it) }
        return pHolder
    }

    /**
     * The preview row is built the same way and clicks only reach its holder.
     */
    fun ColorTextPreviewViewHolderBuilder(
        parent: ViewGroup,
        viewHolderId: Int,
        lifecycleOwner: LifecycleOwner,
    ): ListItemViewHolderBase {
        val fragment =
            try {
                FragmentManager.findFragment<Fragment>(parent) as? NavFragment
            } catch (e: Exception) {
                null
            }
        val cache = fragment?.requireInflatedViewsCache()
        val cachedView = cache?.acquire(R.layout.color_text_preview, parent)
        val binding =
            if (cachedView != null) {
                ColorTextPreviewBinding.bind(cachedView)
            } else {
                ColorTextPreviewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
            }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val pHolder = ColorTextPreviewViewHolder(binding)
        binding.root.setOnClickListener { onColorTextPreviewClick(pHolder, it) }
        return pHolder
    }

    /**
     * Builds popup menu rows; the PopupMenuItemBinding layout backs MercuryMenuViewHolder.
     */
    fun MercuryMenuViewHolderBuilder(
        parent: ViewGroup,
        viewHolderId: Int,
        lifecycleOwner: LifecycleOwner,
    ): ListItemViewHolderBase {
        val fragment =
            try {
                FragmentManager.findFragment<Fragment>(parent) as? NavFragment
            } catch (e: Exception) {
                null
            }
        val cache = fragment?.requireInflatedViewsCache()
        // Menu rows draw on the cache entry for popup_menu_item and fall back to inflating that
        // layout.
        val cachedView = cache?.acquire(R.layout.popup_menu_item, parent)
        val binding =
            if (cachedView != null) {
                PopupMenuItemBinding.bind(cachedView)
            } else {
                PopupMenuItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
            }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val pHolder = MercuryMenuViewHolder(binding)
        binding.root.setOnClickListener { onMercuryMenuClick(pHolder, it) }
        return pHolder
    }

    /**
     * Rich bar items follow the same steps, with onRichBarItemClick as the click target.
     */
    fun RichBarItemViewHolderBuilder(
        parent: ViewGroup,
        viewHolderId: Int,
        lifecycleOwner: LifecycleOwner,
    ): ListItemViewHolderBase {
        val fragment =
            try {
                FragmentManager.findFragment<Fragment>(parent) as? NavFragment
            } catch (e: Exception) {
                null
            }
        val cache = fragment?.requireInflatedViewsCache()
        val cachedView = cache?.acquire(R.layout.rich_bar_item, parent)
        val binding =
            if (cachedView != null) {
                RichBarItemBinding.bind(cachedView)
            } else {
                RichBarItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
            }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val pHolder = RichBarItemViewHolder(binding)
        binding.root.setOnClickListener { onRichBarItemClick(pHolder, it) }
        return pHolder
    }

    /**
     * Builds the rich widget row the same way as the others.
     */
    fun RichWidgetViewHolderBuilder(
        parent: ViewGroup,
        viewHolderId: Int,
        lifecycleOwner: LifecycleOwner,
    ): ListItemViewHolderBase {
        val fragment =
            try {
                FragmentManager.findFragment<Fragment>(parent) as? NavFragment
            } catch (e: Exception) {
                null
            }
        val cache = fragment?.requireInflatedViewsCache()
        val cachedView = cache?.acquire(R.layout.rich_widget, parent)
        val binding =
            if (cachedView != null) {
                RichWidgetBinding.bind(cachedView)
            } else {
                RichWidgetBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
            }
        (binding as? ViewDataBinding)?.lifecycleOwner = lifecycleOwner
        val pHolder = RichWidgetViewHolder(binding)
        // Rich widget clicks use the same forwarding as every row except the color bullet, which
        // is the only one that involves the picker.
        binding.root.setOnClickListener { onRichWidgetClick(pHolder, it) }
        return pHolder
    }
}
