/*
 * Binds a BlockLinkHolder to a link row in a list. It sets the binding's cell, styles the icon by
 * whether the editing media exists, and makes the row open the url only when one is present. The
 * link opens through the enclosing fragment's openLink, with the blogId and a fixed "otype"
 * attribute.
 */
package com.zenlevo.mercury.ui.richtext

import android.view.View
import com.zenlevo.hermes.utils.getColorCompat
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.CellLinkItemBinding
import com.zenlevo.mercury.ui.common.openLink
import com.zenlevo.mercury.utils.DrawableUtils
import com.zenlevo.mercury.utils.px
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class BlockLinkViewHolder(
    private val binding: CellLinkItemBinding
) : ListItemViewHolder<BlockLinkHolder>(binding) {

    override fun onBind(itemHolder: BlockLinkHolder) {
        binding.cell = itemHolder
        // Keeps insertion order, oid then otype; with the default blogId, oid is "0".
        val attrs = linkedMapOf(
            "oid" to itemHolder.blogId.toString(),
            "otype" to "2",
        )
        binding.iconContainer.let {
            if (itemHolder.editingMedia?.exists == true) {
                it.background = DrawableUtils.simple(5.px.toFloat(), binding.getColorCompat(R.color.colorWhite15))
            } else {
                it.setBackgroundResource(R.drawable.empty_link_bg)
            }
        }

        // The previous item's click handler is cleared first, so a row with a null url has none.
        binding.root.setOnClickListener(null)
        itemHolder.url?.let { url ->
            binding.root.setOnClickListener {
                onClickLink(url, attrs, it)
            }
        }
    }

    companion object {

        private fun onClickLink(url: String, attrs: Map<String, String>, view: View) {
            // The fragment the row view belongs to performs the openLink call.
            val f = FragmentManager.findFragment<Fragment>(view)
            f.openLink(url, attrs)
        }
    }

}
