/*
 * Builds ActionNode telemetry records from views, list view holders, activities, fragments and
 * action bar items, and formats a node into a short info string. The factories take the name,
 * params and id from telemetry view tags, the item holder or a Telemeterable, and fall back to an
 * empty ParamMap. Titles come from the first non-blank TextView text found at most three levels
 * down. Fragment helpers decide whether navigation by id may be tried, and find the innermost
 * NavFragment child that supplies action bar contents.
 */
package com.zenlevo.hermes.nav

import android.os.Parcelable
import com.zenlevo.hermes.telemetry.Telemeter
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.zenlevo.hermes.R
import com.zenlevo.hermes.utils.getResIdName
import com.zenlevo.hermes.viewmodel.ListItemViewHolderBase

/**
 * A record supplies params for telemetry plus a short readable summary.
 */
interface ActionRecord: Parcelable {
    val paramMap: Telemeter.ParamMap
    val liteInfoString: String
}


/**
 * Returns false without a NavHostFragment parent. Inside a NavBottomSheetDialogFragment, it also
 * needs a positive graph id and navId, and navId must be a node of the host's graph.
 */
fun Fragment.isUnderNavControllerThatCanTryNavToDest(navId: Int): Boolean {
    val parent = parentFragment
    if (parent !is NavHostFragment) return false
    val granny = parent.parentFragment
    return granny !is NavBottomSheetDialogFragment ||
            (granny.navGraphId > 0 && navId > 0 && parent.navController.graph.findNode(navId) != null)
}

/**
 * Recurses while the fragment is a NavFragment whose childFragmentForActionBarContents is
 * non-null, so it returns this when no child supplies contents.
 */
internal fun Fragment.farthestDescendantOrSelf(
): Fragment {
    var result = this
    if (result is NavFragment) {
        val child = result.childFragmentForActionBarContents()
        if (child != null) result = child.farthestDescendantOrSelf()
    }
    return result
}

fun ActionNode.Companion.fromSender(sender: View): ActionNode {
    val name = sender.getTag(R.id.telemetry_widget_name) as? String
    val params = sender.getTag(R.id.telemetry_widget_params) as? Telemeter.ParamMap
    return ActionNode(
        sender.javaClass.simpleName,
        name,
        sender.getResIdName(),
        params ?: Telemeter.ParamMap(),
        sender.getContentsText()
    )
}

fun ActionNode.Companion.fromListViewHolder(viewHolder: ListItemViewHolderBase): ActionNode {
    val itemHolder = viewHolder.itemHolderOrNull
    return ActionNode(
        itemHolder?.javaClass?.simpleName ?: "Unknown",
        itemHolder?.telemetryName,
        null,
        params = itemHolder?.telemetryParams ?: Telemeter.ParamMap(),
        title = viewHolder.itemView.getContentsText(),
        nodeId = itemHolder?.telemetryId,
    )
}

fun ActionNode.Companion.fromActivity(activity: Activity): ActionNode {
    return ActionNode(
        activity.javaClass.simpleName,
        null,
        null,
        Telemeter.ParamMap()
    )
}

fun ActionNode.Companion.fromFragment(fragment: Fragment): ActionNode {
    return ActionNode(
        fragment.javaClass.simpleName,
        (fragment as? Telemeterable)?.telemetryName,
        null,
        params = (fragment as? Telemeterable)?.telemetryParams ?: Telemeter.ParamMap(),
        title = (fragment as? NavFragment)?.actionBarContents?.title?.value,
        nodeId = (fragment as? Telemeterable)?.telemetryId
    )
}

fun ActionNode.Companion.fromActionBarItem(sender: View, actionBarItem: ActionBarItem): ActionNode {
    return ActionNode(
        sender.javaClass.simpleName,
        actionBarItem.telemetryName,
        sender.getResIdName(),
        actionBarItem.telemetryParams,
        sender.getContentsText(),
        actionBarItem.telemetryId
    )
}


/**
 * Starting at 3, children are searched with limits 2, 1 and 0, so TextViews up to three levels
 * below are reached. A ViewGroup at limit 0 yields null.
 */
private fun View.getContentsText(): String? = getContentsTextRecursively(3)

/**
 * The children sequence is lazy, so the search stops at the first child with non-blank text.
 */
private fun ViewGroup.getContentsTextFromChildren(depthLimit: Int): String? =
    children.map { it.getContentsTextRecursively(depthLimit) }.firstOrNull { !it.isNullOrBlank() }

private fun View.getContentsTextRecursively(depthLimit: Int): String? = when (this) {
    is TextView -> text.toString()
    is ViewGroup -> if (depthLimit != 0) getContentsTextFromChildren(depthLimit - 1) else null
    else -> null
}

const val ACTION_FLOW_KEY = "navigation.actionflow"

/**
 * Copies the bundle before removing the key, leaving the receiver unchanged.
 */
private fun Bundle.withoutActionFlow(): Bundle = Bundle(this).apply {
    remove(ACTION_FLOW_KEY)
}

/**
 * For example, name "save", nodeId "42" and title "OK" give save(42,"OK"), and a null node gives
 * "?".
 */
fun ActionNode?.getLiteInfo(): String {
    if (this == null) return "?"

    val title = name ?: resIdName ?: className

    val details = mutableListOf<String>()
    // The ids "0" and "null" count as absent, like null or blank.
    if (!(nodeId.isNullOrBlank() || nodeId == "0" || nodeId == "null")) {
        details.add("$nodeId")
    }
    if (!this.title.isNullOrBlank()) {
        details.add(""""${this.title}"""")
    }


    val contents: String = if (details.isNotEmpty()) "(${details.joinToString(",")})" else ""

    return "$title$contents"
}
