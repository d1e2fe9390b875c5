/*
 * Binds a sticker-grid row. It shows a lock overlay when the row is locked, sizes a six-column
 * grid from the screen width, and fills the grid with one CustomizeStatusImageHolder per sticker.
 * Every item shares the row's selected-sticker LiveData and receives the row's click listener.
 */
package com.zenlevo.mercury.ui.common

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.zenlevo.hermes.utils.screenDisplay
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.hermes.viewmodel.ManualListAdapter
import com.zenlevo.hermes.viewmodel.onClickDeprecated
import com.zenlevo.mercury.databinding.LockedStatusImageHolderLayoutBinding
import com.zenlevo.mercurystyle.prompt.dipToPx
import kotlin.math.roundToInt

class LockedStatusImageViewHolder(val binding : LockedStatusImageHolderLayoutBinding)
    : ListItemViewHolder<LockedStatusImageHolder>(binding){
    init{
        binding.listView.layoutManager = GridLayoutManager(binding.root.context, 6)
    }
    override fun onBind(itemHolder: LockedStatusImageHolder) {
        binding.viewModel = itemHolder
        // Only locked rows get the click-swallowing overlay listener and, when one is given, the
        // lock icon.
        if(itemHolder.lockOrNot){
            // Swallow clicks on the lock overlay
            binding.blockView.setOnClickListener { }
            if(itemHolder.icon!=null){
                binding.lockIcon.setImageResource(itemHolder.icon)
            }
        }
        // Without a lifecycle owner, the adapter, grid items and unlock listener are all skipped.
        if(binding.lifecycleOwner!=null){
            binding.listView.adapter = ManualListAdapter(binding.lifecycleOwner!!)
            val context = binding.root.context
            val itemWidth = context.dipToPx(26f)
            val displayMetrics = context.screenDisplay()
            // Spare width is the screen width minus seven item widths, split into six shares.
            // Example: 1080 px screen, 78 px item: 534 spare, avg 89.
            val spareWidth = displayMetrics.widthPixels - itemWidth*7
            val avg = (spareWidth / 6.toFloat()).roundToInt()

            val leftMargin : Int
            val realItemWidth : Int

            if(itemHolder.showSlider){
                val itemWidthShift = context.dipToPx(60f)
                val displayMetricsP = context.screenDisplay()
                // Takes away 60 dp and all six shares, then splits the rest into seven gaps.
                // Example: 1080 - 180 - 534 = 366, so gap 52, margins 26 and 9, cell width 141.
                val spareWidthP = displayMetricsP.widthPixels - itemWidthShift - avg*6
                val gap = (spareWidthP/7.toFloat()).roundToInt()
                leftMargin = (gap/2.toFloat()).roundToInt()
                (binding.listView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp->
                    lp.leftMargin = leftMargin
                    lp.rightMargin = (leftMargin/3.toFloat()).roundToInt()
                    binding.listView.layoutParams = lp
                }
                realItemWidth = gap+avg
            }else{
                // Example: margins 39 and cells 78 + 89 = 167, so 6 × 167 + 2 × 39 = 1080.
                leftMargin = (itemWidth/2.toFloat()).roundToInt()
                realItemWidth = itemWidth+avg
                val barOffset = context.dipToPx(-3f)
                (binding.listView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
                    lp.leftMargin = leftMargin
                    lp.rightMargin = leftMargin
                    binding.listView.layoutParams = lp
                }
            }


            val list = itemHolder.stickerList.map {
                CustomizeStatusImageHolder(
                    it,
                    itemHolder.selectedSticker,
                    realItemWidth,
                    leftMargin
                ).apply {
                    // The row listener is adapted so that it receives the view first and the item
                    // holder second.
                    itemHolder.mOnStickerClickListener?.let {onClick->
                        onClickDeprecated { customizeStatusImageHolder, view ->
                            onClick(view, customizeStatusImageHolder)
                        }
                    }
                }
            }
            (binding.listView.adapter as ManualListAdapter).updateItemHolders(list)
            itemHolder.mButtonClickListener?.let {
                binding.unlockButton.setOnClickListener(it)
            }
        }
    }
}
