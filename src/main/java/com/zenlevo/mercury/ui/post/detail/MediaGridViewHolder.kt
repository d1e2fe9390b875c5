/*
 * Binds a media grid item and sends taps on its cells to whichever screen handles image clicks.
 * Each bind stores the holder as the binding's viewModel and installs a fresh cell listener. That
 * listener starts at the fragment holding the tapped cell and offers the click to each
 * ImageClickReceiver up the parentFragment chain until one returns true. If none does, the hosting
 * activity gets the click, when it implements the receiver.
 */
package com.zenlevo.mercury.ui.post.detail

import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.MediaGridBinding
import com.zenlevo.mercury.ui.common.orZero
import com.zenlevo.mercury.ui.common.view.loop
import com.zenlevo.mercury.ui.post.ImageClickReceiver
import com.zenlevo.mercury.utils.NSFWImageProvider

class MediaGridViewHolder(val binding: MediaGridBinding) : ListItemViewHolder<MediaGridHolder>(binding) {
    override fun onBind(itemHolder: MediaGridHolder) {
        binding.viewModel = itemHolder
        binding.imageGrid.setOnCellClickListener { cellImageView, position ->
            // Walk up the fragment hierarchy until a receiver handles the click, then fall back to the activity
            val originFragment = cellImageView.findFragment<Fragment>()
            var receiver: Fragment? = originFragment
            while (receiver != null) {
                // A fragment that is not a receiver, or returns false, passes the search to its
                // parent; providers[position] relies on providers being index-aligned with the
                // grid cells.
                if ((receiver as? ImageClickReceiver)?.onClickImage(
                        cellImageView,
                        position,
                        itemHolder.mediaList,
                        uid = itemHolder.providers[position].loop { (this as? NSFWImageProvider)?.uid }.orZero()
                    ) == true
                ) {
                    return@setOnCellClickListener
                }
                receiver = receiver.parentFragment
            }
            (originFragment.activity as? ImageClickReceiver)?.onClickImage(
                cellImageView,
                position,
                itemHolder.mediaList,
                uid = itemHolder.providers[position].loop { (this as? NSFWImageProvider)?.uid }.orZero()
            )
        }
    }
}
