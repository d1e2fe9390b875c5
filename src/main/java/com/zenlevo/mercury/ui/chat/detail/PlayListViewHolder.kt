/*
 * Binds a PlayItem row: it hands the holder to data binding, picks the origin label by item type,
 * reports presses on the sort handle to the row's callback and loads a fixed cover.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.view.MotionEvent
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.PlayListItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop

class PlayListViewHolder(val binding: PlayListItemBinding) :
    ListItemViewHolder<PlayListItemHolder>(binding) {

    override fun onBind(itemHolder: PlayListItemHolder) {
        binding.viewModel = itemHolder
        itemHolder.playItem.let { playItem ->
            when (playItem.itemType) {
                // Item type 1 shows the local-file string resource; every other type shows the
                // item's author name.
                1 -> binding.videoOrigin.text =
                    binding.root.context.getString(R.string.screening_room_local_file)
                else -> binding.videoOrigin.text = playItem.playSourceAuthorName
            }
        }
        // Notify the touch callback as soon as the sort handle is pressed
        binding.sort.setOnTouchListener { v, event ->
            if (event?.actionMasked == MotionEvent.ACTION_DOWN) {
                // Passes this holder so the callback knows which row was pressed; a null callback
                // does nothing.
                itemHolder.touch?.invoke(this)
            }
            v?.performClick() == true
        }

        // The cover is the same static drawable for every row.
        Glide
            .with(context)
            .load(R.drawable.musiccover_static).transform(CenterCrop())
            .into(binding.musicCover)
    }

}
