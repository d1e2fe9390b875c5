/*
 * Binds one table cell holder to its row: the holder goes into the data binding, then the optional
 * fields show or hide the icons and badges and restyle the title. The end icon, badge, hidden
 * icon, font, shader and colour are set in both states, so a recycled row keeps none of them from
 * the item it showed before.
 */
package com.zenlevo.mercury.ui.common.view

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.TableCellBinding
import com.zenlevo.mercury.utils.renderHorizontalGradientEffect
import com.zenlevo.mercury.utils.resetPaintShader

class TableCellViewHolder(
    val binding: TableCellBinding
) : ListItemViewHolder<TableCellHolder>(binding) {

    override fun onBind(itemHolder: TableCellHolder) {
        binding.cell = itemHolder
        binding.icon.setImageResource(itemHolder.startIcon)

        binding.endIcon.setImageResource(itemHolder.endIcon)
        // An endIcon of 0 means no end icon, so the view is removed from layout.
        binding.endIcon.visibility = if (itemHolder.endIcon != 0) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Gradient titles use the medium font and paint the title string through a shader, and a
        // null title paints an empty string.
        if (itemHolder.gradientColors != null) {
            binding.titleText.typeface =
                ResourcesCompat.getFont(binding.root.context, R.font.inter_medium)
            binding.titleText.renderHorizontalGradientEffect(itemHolder.gradientColors!!, (itemHolder.title.value ?: ""))
        } else {
            binding.titleText.typeface =
                ResourcesCompat.getFont(binding.root.context, R.font.inter_regular)
            // Clears any shader a gradient item left on this recycled row before falling back to
            // white.
            binding.titleText.resetPaintShader()
            binding.titleText.setTextColor(Color.WHITE)
        }

        // A titleStyle of 0 keeps the current look. The style is applied after the font and
        // colour, so it may override them.
        if (itemHolder.titleStyle != 0)
            binding.titleText.setTextAppearance(itemHolder.titleStyle)

        // The size is taken in dp, so 16 becomes 16 dp. It is applied after the style, so it wins
        // over the style's size.
        itemHolder.titleSize?.let {
            binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, it.toFloat())
        }

        // Null and 0 both hide the member level badge.
        binding.memberLevel.visibility =
            if (itemHolder.memberLevel != null && itemHolder.memberLevel != 0) {
                View.VISIBLE
            } else {
                View.GONE
            }

        binding.icHidden.visibility =
            if (itemHolder.showHiddenIcon == true)
                View.VISIBLE
            else
                View.GONE
    }

}
