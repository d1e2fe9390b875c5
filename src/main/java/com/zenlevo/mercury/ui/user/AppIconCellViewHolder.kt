/*
 * Renders an AppIconCellHolder by inflating the app-icon content once into the table cell's custom
 * container. Each bind then copies the holder's res, passed through orZero, and the cell into the
 * two bindings.
 */
package com.zenlevo.mercury.ui.user

import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.CellSettingsAppIconBinding
import com.zenlevo.mercury.databinding.TableCellBinding
import com.zenlevo.mercury.ui.common.orZero

class AppIconCellViewHolder(val binding: TableCellBinding) :
    ListItemViewHolder<AppIconCellHolder>(binding) {

    private val appIconBinding = CellSettingsAppIconBinding.inflate(
        LayoutInflater.from(binding.customContainer.context),
        binding.customContainer,
        false
    )

    init {
        // Inflated without attaching and added here exactly once, so each onBind only updates
        // bindings and never adds another view.
        binding.customContainer.addView(appIconBinding.root)
    }

    override fun onBind(itemHolder: AppIconCellHolder, lifecycleOwner: LifecycleOwner) {
        appIconBinding.lifecycleOwner = binding.lifecycleOwner
        appIconBinding.iconRes = itemHolder.res.orZero()
        binding.cell = itemHolder
    }
}
