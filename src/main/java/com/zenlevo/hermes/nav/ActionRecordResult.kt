/*
 * Builds a click record of where a tap happened by walking up from the sender view through views,
 * fragments and the activity. If an ancestor view is tagged with an action bar item, fragments are
 * scanned upward from the deepest current nav fragment. Otherwise the enclosing list row's view
 * holder and the view's owning fragment are used. The result pairs the fragment where the upward
 * walk stopped with the record.
 */
package com.zenlevo.hermes.nav

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.zenlevo.hermes.R
import com.zenlevo.hermes.utils.findActivity
import com.zenlevo.hermes.viewmodel.ListItemViewHolderBase

data class ActionRecordResult(
    val pushedFragment: Fragment?,
    val actionRecord: ActionRecord) {

    fun compositedFlow(): List<ActionRecord> {
        // Copies the fragment's flow, or starts empty when there is no fragment, so appending this
        // record leaves the fragment's own list unchanged.
        val flow = (pushedFragment?.actionFlow ?: mutableListOf()).toMutableList()
        flow.add(actionRecord)
        return flow
    }

    companion object {
        fun from(sender: View, navId: Int = 0): ActionRecordResult {
            // Takes the nearest action bar item tag on the sender or any of its View ancestors.
            val actionBarItem = generateSequence(sender) { (it.parent as? View) }.firstNotNullOfOrNull {
                it.getTag(R.id.action_bar_item) as? ActionBarItem
            }

            if (actionBarItem != null) {
                // The cast and !! throw if the activity is not a NavActivity or has no current nav
                // fragment.
                val pushedFragment = (sender.findActivity() as NavActivity)
                    .currentNavFragment!!.farthestDescendantOrSelf()

                val pathUp = mutableListOf<ActionNode>()
                // once the fragment showing the item is found, it and every ancestor up to the nav host are added
                var found = false
                var parent: Fragment? = pushedFragment
                while (parent != null) {
                    val parentFrag = parent as? NavFragment
                    if (
                        parentFrag?.actionBarContents?.startItems?.value?.contains(actionBarItem) == true ||
                        parentFrag?.actionBarContents?.endItems?.value?.contains(actionBarItem) == true) {
                        found = true
                    }

                    if (found) {
                        pathUp.add(ActionNode.fromFragment(parent))
                    }
                    // Stops at a fragment whose parent is a NavHostFragment, unless that host sits
                    // inside a NavBottomSheetDialogFragment, so the walk continues past bottom
                    // sheet hosts.
                    if (parent.parentFragment is NavHostFragment &&
                        parent.parentFragment?.parentFragment !is NavBottomSheetDialogFragment) {
                        // hit a nav host fragment.
                        break
                    }
                    parent = parent.parentFragment
                }

                // parent is null when the loop ran out of fragments without hitting a host, so the
                // sender's activity is used.
                val activity = (parent?.activity ?: sender.findActivity())?.let {
                    ActionNode.fromActivity(it)
                }



                return ActionRecordResult(parent, ClickActionRecord(
                    ActionNode.fromActionBarItem(sender = sender, actionBarItem),
                    itemViewNode = null,
                    fragmentNodes = pathUp,
                    activityNode = activity
                ))
            }

            // The nearest view, possibly the sender, whose direct parent is a RecyclerView is the
            // list row.
            val closestAdapterParent = generateSequence(sender) { (it.parent as? View) }.firstOrNull {
                it.parent is RecyclerView
            }

            val senderNodeViaList = closestAdapterParent?.let {
                val listView = closestAdapterParent.parent as RecyclerView

                listView.getChildViewHolder(
                    closestAdapterParent) as? ListItemViewHolderBase
            }?.let { ActionNode.fromListViewHolder(it) }

            // the sender gets no node of its own when it is the list item itself
            val clickedItemNode = if (closestAdapterParent == sender && senderNodeViaList != null) null else ActionNode.fromSender(sender)

            // findFragment throws when no fragment owns the view; that becomes null and skips the
            // fragment walk.
            val fragment = try {
                androidx.fragment.app.FragmentManager.findFragment<androidx.fragment.app.Fragment>(sender)
            } catch (ex: Exception) {
                null
            }

            val pathUp = mutableListOf<ActionNode>()
            var nodeFragment = fragment
            while (nodeFragment != null) {
                pathUp += ActionNode.fromFragment(nodeFragment)
                // The first fragment whose nav controller can try navId is kept in pathUp and
                // becomes the result's fragment; if none matches, nodeFragment ends null.
                if (nodeFragment.isUnderNavControllerThatCanTryNavToDest(navId)) break
                nodeFragment = nodeFragment.parentFragment
            }

            val activity = nodeFragment?.activity?.let {
                ActionNode.fromActivity(it)
            } ?: sender.findActivity()?.let {
                ActionNode.fromActivity(it)
            }

            return ActionRecordResult(nodeFragment, ClickActionRecord(
                clickedItemNode,
                senderNodeViaList,
                pathUp,
                activity
            ))
        }
    }
}
