/*
 * Renders a poll as a block attachment inside rich text, and builds the poll attachment that the
 * block stands for. The typed attachment is built once, from editingPoll. An uploaded poll, one
 * with a nonzero pollId, is referenced by its id; any other poll is referenced by the
 * editingPollId string. getView inflates a panel bound to the poll and its options. Clicks on the
 * panel are routed to the nearest ActionReceiver in the fragment chain, or else to the activity.
 * Adapters are never changed in place: toUploaded and updateEditingPoll return new adapters that
 * keep the same editingPollId.
 */
package com.zenlevo.mercury.ui.richtext

import kotlinx.coroutines.flow.MutableStateFlow
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import com.zenlevo.hermes.viewmodel.ManualListAdapter
import com.zenlevo.mercury.databinding.EditingPollPanelBinding
import com.zenlevo.mercury.model.EditPoll
import com.zenlevo.mercury.model.Poll
import com.zenlevo.mercurymodel.TypedAttachment
import com.zenlevo.mercurystyle.richtext.BlockAttachmentSpanAdapter
import java.util.UUID

/**
 * A [BlockAttachmentSpanAdapter] for a poll
 * @param editingPoll The poll shown; while its pollId is missing or 0, the attachment refers to [editingPollId] instead
 * */
class PollAttachmentSpanAdapter(
        val editingPoll: EditPoll,
        val editingPollId:String= UUID.randomUUID().toString()
) : BlockAttachmentSpanAdapter {

    /**
     * Implemented by a fragment or activity that wants to react when a poll panel is clicked.
     */
    interface ActionReceiver{
        fun onClickPollAttachment(sender: View,adapter: PollAttachmentSpanAdapter)
    }

    companion object {
        private fun buildTypedAttachment(attachmentAdapter: PollAttachmentSpanAdapter): TypedAttachment {
            attachmentAdapter.run {
                return PollAttachment(
                        pollRefId = editingPoll.pollId ?: 0,
                        editingPollId = if(editingPoll.pollId?:0 == 0L){
                            this.editingPollId
                        }else ""
                ).makeTyped()
            }
        }

        /**
         * If the view does not belong to any fragment, findFragment throws, the result becomes
         * null, and the click is ignored.
         */
        private fun onViewClicked(adapter: PollAttachmentSpanAdapter, view: View) {
            val viewFragment = try {
                view.findFragment<Fragment>()
            } catch (e: Exception) {
                null
            }
            viewFragment?.run {
                var fragment = this
                // The loop walks upward from the fragment that owns the view through each
                // parentFragment, and the first ActionReceiver it finds gets the click.
                var actionReceiver: ActionReceiver?
                do {
                    actionReceiver = fragment as? ActionReceiver
                    actionReceiver?.run {
                        actionReceiver.onClickPollAttachment(view,adapter)
                        // Returning here means the activity is not notified as well once a
                        // fragment has handled the click.
                        return
                    }
                    // This stops at the top-level fragment; after that, only the hosting activity
                    // is tried.
                    fragment = fragment.parentFragment ?: break
                } while (true)
                (activity as? ActionReceiver)?.run {
                    onClickPollAttachment(view,adapter)
                }
            }
        }
    }

    /**
     * Built lazily on first access. editingPoll is a val, so the cached attachment cannot go stale
     * for this adapter.
     */
    override val typedAttachment by lazy { buildTypedAttachment(this) }

    /**
     * If the parent is not inside a fragment, the panel is returned bare, with no lifecycle owner,
     * poll data, options or click listener.
     */
    override fun getView(context: Context, parent: ViewGroup): View {
        val parentFragment = try {
            parent.findFragment<Fragment>()
        } catch (e: Exception) {
            null
        }
        val binding = EditingPollPanelBinding.inflate(LayoutInflater.from(context), parent, false)
        if (parentFragment != null) {
            // Bindings follow the fragment's view lifecycle rather than the fragment's own
            // lifecycle.
            binding.lifecycleOwner = parentFragment.viewLifecycleOwner
            // Each call wraps the unchanged editingPoll in a fresh flow, so views are never fed by
            // a shared flow.
            binding.poll = MutableStateFlow(editingPoll)
            // Each option is wrapped with this adapter. A null option list produces an empty list
            // instead of failing.
            binding.optionList.adapter = ManualListAdapter(binding.lifecycleOwner!!).apply {
                updateItemHolders(
                        editingPoll.pollItemList?.map {
                            EditPollOptionCellHolder(it, this@PollAttachmentSpanAdapter)
                        } ?: emptyList()
                )
            }
            binding.root.setOnClickListener {
                onViewClicked(adapter = this, view = it)
            }
        }/*avoid null problem*/
        return binding.root
    }

    /**
     * The new adapter keeps editingPollId. Once the wrapped poll carries a nonzero pollId, its
     * attachment refers to pollRefId and clears editingPollId.
     */
    fun toUploaded(poll: Poll): PollAttachmentSpanAdapter {
        return PollAttachmentSpanAdapter(
                editingPoll = EditPoll(poll),
                editingPollId = editingPollId
        )
    }

    /**
     * A copy is used instead of changing this adapter, because the lazily built typedAttachment
     * reflects the poll that was set at construction.
     */
    fun   updateEditingPoll(poll: EditPoll): PollAttachmentSpanAdapter {
        return PollAttachmentSpanAdapter(poll,
                editingPollId=editingPollId
        )
    }
}
