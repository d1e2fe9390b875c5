/*
 * A list row for an NSFW item: the layout is padded once when the holder is created, and each bind
 * puts a click listener on the content view. A tap sends the bound item's media id to the first
 * NSFWEvent handler found in the fragment chain above the view.
 */
package com.zenlevo.mercury.ui.post.detail

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zenlevo.hermes.utils.setOnClick
import com.zenlevo.hermes.view.setPaddingHorizontal
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.LayoutNsfwBinding

class NSFWLandscapeViewHolder(val binding: LayoutNsfwBinding) :
    ListItemViewHolder<NSFWLandscapeHolder>(binding) {

    init {
        // Padding does not depend on the item, so it is set here once and not on every bind.
        binding.root.setPaddingHorizontal(getDimension(R.dimen.default_content_horizontal_margin).toInt())
    }

    override fun onBind(itemHolder: NSFWLandscapeHolder) {
        super.onBind(itemHolder)
        // The listener is replaced on every bind so that a recycled row reports the item it now
        // shows, not an earlier one.
        binding.viewContent.setOnClick { view ->
            onBindViewContent(itemHolder, view)
        }
    }

    // Walks up the fragment hierarchy looking for an NSFWEvent listener, falling back to the host activity.
    private fun onBindViewContent(nsfwHolder: NSFWLandscapeHolder, view: View) {
        // FragmentManager.findFragment throws IllegalStateException when the view is not attached
        // under a fragment, so a tap must happen while the row sits inside one.
        val startFragment: Fragment = FragmentManager.findFragment<Fragment>(view)
        var fragment: Any? = startFragment
        while (fragment != null) {
            if (fragment is NSFWEvent) {
                fragment.onViewContent(nsfwHolder.mediaId)
                break
            } else {
                fragment = (fragment as Fragment).parentFragment
            }
        }
        // fragment is null only when the loop ran out of parents without a match; a break leaves
        // it non-null, so the activity is not asked too.
        if (fragment == null) {
            (startFragment.activity as? NSFWEvent)?.onViewContent(nsfwHolder.mediaId)
        }
    }

}
