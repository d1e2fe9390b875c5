/*
 * Binds a text cell: it renders the piece, then on the next posted frame turns selection off and
 * on and restores the earlier movement method; the blog id becomes the URL query.
 */
package com.zenlevo.mercury.ui.richtext

import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.RichTextCellBinding

class RichTextCellViewHolder(val binding: RichTextCellBinding): ListItemViewHolder<RichTextCellHolder>(binding) {

    override fun onBind(itemHolder: RichTextCellHolder) {
        binding.textCell.setRichTextPiece(itemHolder.richTextPiece)
        // Saved before toggling, because setTextIsSelectable can replace the movement method.
        val method = binding.textCell.movementMethod
        binding.textCell.post {
            // 重刷一遍movement method
            with(binding.textCell) {
                setTextIsSelectable(false)
                setTextIsSelectable(true)
                movementMethod = method
            }
        }
        binding.textCell.setUrlQuery(itemHolder.blogId.toString(), "2")
    }
}
