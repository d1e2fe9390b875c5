/*
 * Binds the count of an AtMentionAllItemHolder into the row and, on click, passes the click to the
 * nearest AtMentionEditorListener. It checks the fragment holding the view first, then its parent
 * fragments, and finally the activity.
 */
package com.zenlevo.mercury.ui.chat.view

import androidx.fragment.app.Fragment
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.ViewHolderAtMentionAllBinding
import androidx.fragment.app.FragmentManager

class AtMentionAllViewHolder(
    val binding: ViewHolderAtMentionAllBinding
) : ListItemViewHolder<AtMentionAllItemHolder>(binding) {
    override fun onBind(itemHolder: AtMentionAllItemHolder) {
        binding.count = itemHolder.count
    }

    override fun onViewClick(
        itemHolder: AtMentionAllItemHolder
    ) {
        val sender = itemView

        // Look for a listener up the fragment hierarchy, then on the hosting activity
        try {
            // findFragment throws when the view has no owning fragment, and the catch turns that
            // into null, so the click is then ignored.
            FragmentManager.findFragment<Fragment>(sender)
        } catch (e: Exception) {
            null
        }?.let { fragment ->
            var listener: Any? = null
            var current: Fragment? = fragment

            // Walks up the parentFragment chain and stops at the first implementer, so the
            // innermost listener wins.
            while (current != null) {
                listener = current as? AtMentionEditorListener

                if (listener != null) {
                    break
                }

                current = current.parentFragment
            }

            if (listener == null) {
                listener = fragment.activity as? AtMentionEditorListener
            }

            (listener as? AtMentionEditorListener)?.onClickAll(sender)
        }
    }
}
