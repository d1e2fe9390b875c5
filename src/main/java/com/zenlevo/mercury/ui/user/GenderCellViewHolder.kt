/*
 * Renders a GenderCellHolder by inflating the gender content once into the table cell's custom
 * container. Its lifecycle owner is copied from the outer binding at construction.
 */
package com.zenlevo.mercury.ui.user

import android.view.LayoutInflater
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.GenderCellContentBinding
import com.zenlevo.mercury.databinding.TableCellBinding

class GenderCellViewHolder(val binding: TableCellBinding) :
    ListItemViewHolder<GenderCellHolder>(binding) {

    private val genderBinding = GenderCellContentBinding.inflate(
        LayoutInflater.from(binding.customContainer.context),
        binding.customContainer,
        false
    )

    init {
        genderBinding.lifecycleOwner = binding.lifecycleOwner
        binding.customContainer.addView(genderBinding.root)
    }

    override fun onBind(itemHolder: GenderCellHolder) {
        binding.cell = itemHolder
        // The LiveData itself is passed, not its current value, so the bound layout can observe
        // updates.
        genderBinding.gender = itemHolder.data
    }
}
