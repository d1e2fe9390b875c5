/*
 * Binds a poll option row and forwards its taps to a PollAttachmentSpanAdapter.ActionReceiver,
 * passing along the row's attachment adapter. The receiver is found from the view's fragment chain
 * or, failing that, its activity.
 */
package com.zenlevo.mercury.ui.richtext

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.EditPollOptionCellBinding

class EditPollOptionCellViewHolder(val binding: EditPollOptionCellBinding): ListItemViewHolder<EditPollOptionCellHolder>(binding){
    override fun onBind(itemHolder: EditPollOptionCellHolder) {
        binding.cell = itemHolder

        // Set on every bind, so a recycled row reports its current item rather than the previous
        // one.
        binding.root.setOnClickListener {
            onClickPollOption(itemHolder, it)
        }
    }

    companion object {
        private fun onClickPollOption(item: EditPollOptionCellHolder, view: View) {
            // A view outside any fragment makes findFragment throw. The result is null here, no
            // receiver is found, and the tap is ignored.
            val fragment = try {
                FragmentManager.findFragment<Fragment>(view)
            } catch (ignored: Exception) {
                null
            }
            val receiver = findReceiver<PollAttachmentSpanAdapter.ActionReceiver>(from = fragment)
            if (receiver != null) {
                receiver.onClickPollAttachment(view, item.attachmentAdapter)
            }
        }

        // Walks up the fragment hierarchy, then falls back to the hosting activity.
        private inline fun <reified T : PollAttachmentSpanAdapter.ActionReceiver> findReceiver(from: Fragment?): T? {
            // The first matching fragment, nearest first, wins over its ancestors and the
            // activity; a null from yields none.
            generateSequence(from) { it.parentFragment }.forEach {
                if (it is T) {
                    return it
                }
            }
            return from?.activity as? T
        }
    }
}
