/*
 * Fills a generic table cell with a user frame. The frame layout is inflated once per view holder
 * into the cell's custom container. Each bind then hands the cell binding its item and the frame
 * binding that item's LiveData user.
 */
package com.zenlevo.mercury.ui.user

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.LiveUserFrameViewBinding
import com.zenlevo.mercury.databinding.TableCellBinding
import com.zenlevo.mercury.utils.px

class UserProfileCellViewHolder(
    val binding: TableCellBinding
) : ListItemViewHolder<UserProfileCellHolder>(binding) {

    private val userFrameBinding = LiveUserFrameViewBinding.inflate(
        LayoutInflater.from(binding.customContainer.context),
        binding.customContainer,
        false
    )

    init {

        // The lifecycle owner is copied at construction, so it must already be set on the cell
        // binding for the frame to observe the LiveData user.
        userFrameBinding.lifecycleOwner = binding.lifecycleOwner
        binding.customContainer.addView(userFrameBinding.root)
        val customContainer: View = binding.customContainer
        // The negative end margin lets the frame extend past the container's end edge. Reassigning
        // layoutParams applies the change.
        val layoutParams = customContainer.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMarginEnd((-6).px)
        customContainer.layoutParams = layoutParams
    }

    override fun onBind(itemHolder: UserProfileCellHolder) {
        binding.cell = itemHolder
        userFrameBinding.user = itemHolder.data
    }

}
