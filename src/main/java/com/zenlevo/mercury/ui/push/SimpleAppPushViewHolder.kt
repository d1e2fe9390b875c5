/*
 * Binds one in-app push message into its row. It picks an icon from the message type code and
 * fills the title and body, hiding each one when it is empty. It then measures the pill view and
 * gives it a rounded background whose corner radius is half the measured height, so the ends are
 * fully round.
 */
package com.zenlevo.mercury.ui.push

import android.view.View
import android.view.ViewGroup
import com.zenlevo.hermes.utils.ShapedDrawables
import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.AppPushHolderLayoutBinding

class SimpleAppPushViewHolder (
    val binding: AppPushHolderLayoutBinding
) : ListItemViewHolder<SimpleAppPushHolder>(binding) {
    override fun onBind(itemHolder: SimpleAppPushHolder) {
        // Unlisted type codes set resource 0, which clears the icon so a reused holder does not
        // keep the previous message's image.
        when(itemHolder.message.type) {
            1 -> binding.icon.setImageResource(R.drawable.push_in_app_ic_message)
            4 -> binding.icon.setImageResource(R.drawable.push_in_app_ic_user)
            2,5, 26, 37 -> binding.icon.setImageResource(R.drawable.push_in_app_ic_post)
            59 -> binding.icon.setImageResource(R.drawable.icon_push_gift)
            60 -> binding.icon.setImageResource(R.drawable.icon_push_sale)
            61 -> binding.icon.setImageResource(R.drawable.icon_push_top_up)
            else -> binding.icon.setImageResource(0)
        }
        binding.title.setText(itemHolder.message.title)
        binding.title.setVisibleOrGone(!itemHolder.message.title.isNullOrEmpty())
        binding.content.setText(itemHolder.message.body)
        binding.content.setVisibleOrGone(!itemHolder.message.body.isNullOrEmpty())

        // The same unspecified spec is used for width and height so the view reports its natural
        // size before layout, because the radius below needs the height now.
        val myHeightSpec: Int = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(ViewGroup.LayoutParams.WRAP_CONTENT), View.MeasureSpec.UNSPECIFIED);
        binding.pushView.measure(myHeightSpec, myHeightSpec);

        // For example, a measured height of 48 px gives a radius of 24 px.
        var cornerRadius = binding.pushView.measuredHeight.toFloat() / 2
        val bg = ShapedDrawables.getRoundedRect(
            cornerRadius,
            binding.root.resources.getDimension(R.dimen.hair_line_width),
            binding.root.resources.getColor(R.color.colorWhite30),
            binding.root.resources.getColor(R.color.colorBlack95)
        )
        binding.pushView.background = bg
    }
}
