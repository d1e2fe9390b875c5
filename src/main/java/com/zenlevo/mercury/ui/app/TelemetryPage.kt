package com.zenlevo.mercury.ui.app

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.zenlevo.hermes.nav.ActionNode
import com.zenlevo.hermes.nav.fromFragment
import com.zenlevo.hermes.nav.actionFlow
import com.zenlevo.hermes.nav.getLeafFragment
import com.zenlevo.hermes.nav.NavBottomSheetDialogFragment
import com.zenlevo.hermes.nav.Telemeterable
import com.zenlevo.hermes.nav.getLiteInfo
import com.zenlevo.hermes.telemetry.Telemeter
import com.zenlevo.hermes.utils.getTail

/**
 * Returns the [PageInfo] of the current leaf fragment, or null when there is no such fragment
 * Includes [PageInfo.spec], [PageInfo.flow], [PageInfo.id] and [PageInfo.name]
 */
fun Activity.getCurrentPageInfo(): PageInfo? {
    val f = getLeafFragment(this) ?: return null
    val specAndFlow = f.getPageSpecAndFlow()
    val pageName = f.getPageName()
    val pageId = f.getPageId()
    return PageInfo(pageName, pageId, specAndFlow.spec, specAndFlow.flow)
}

/**
 * Fragments that are not Telemeterable or have no name are skipped; an empty result becomes null.
 */
fun Activity.getCurrentTelemetryPageNames(): List<String>? {
    var f: Fragment? = getLeafFragment(this)
    val names = mutableListOf<String>()
    while (f != null) {
        (f as? Telemeterable)?.telemetryName?.let { names += it }
        f = f.parentFragment
    }
    // Outermost fragment first
    return names.ifEmpty { null }?.asReversed()
}

/**
 * Never null; with no params anywhere this is an empty map.
 */
fun Activity.getCurrentTelemetryParamMap(): Telemeter.ParamMap {
    var f: Fragment? = getLeafFragment(this)
    val params = mutableListOf<Telemeter.ParamMap>()
    while (f != null) {
        (f as? Telemeterable)?.telemetryParams?.let { params.add(it) }
        f = f.parentFragment
    }
    val m = mutableMapOf<String, Any>()
    // Outermost first, so params of inner fragments override those of their parents
    params.asReversed().forEach { it.toMap().let(m::putAll) }
    return Telemeter.ParamMap(m)
}

/**
 * Returns a copy of this map with `page_id` set to [id], or this map itself when [id] is null
 */
fun Telemeter.ParamMap.pageId(id: String?): Telemeter.ParamMap =
    id?.let { Telemeter.ParamMap(toMutableMap().apply { this["page_id"] = id }) } ?: this

/**
 * Builds the page spec from this fragment and its parents (outermost first, joined with ".") and,
 * unless [skipFlow] is set, the flow from the last entries of the action flow (joined with "->")
 */
internal fun Fragment.getPageSpecAndFlow(skipFlow: Boolean = false): PageSpecAndFlow {
    val specTokens = mutableListOf<ActionNode>()
    var f: Fragment? = this@getPageSpecAndFlow
    // Walk upward until reaching the fragment hosted by a NavHostFragment that is not
    // itself inside a NavBottomSheetDialogFragment
    while (f != null) {
        // The boundary fragment's own node is added before the check, so it is part of the spec.
        specTokens.add(ActionNode.fromFragment(f))
        when {
            // On break, f stays at this fragment, which supplies the action flow below; if no such
            // host is found, the loop ends with f null and the flow is null.
            f.parentFragment is NavHostFragment && f.parentFragment?.parentFragment !is NavBottomSheetDialogFragment -> break
            else -> f = f.parentFragment
        }
    }
    // Tokens are collected innermost first, so outer A holding inner B gives "A.B".
    val spec = specTokens.map { it.getLiteInfo() }.reversed().joinToString(".")
    if (skipFlow) {
        return PageSpecAndFlow(spec, null)
    } else {
        // Grab the last 5 entries of the action flow
        val flow = f
            ?.actionFlow
            ?.getTail(5)
            ?.map { it.liteInfoString }
            ?.joinToString("->")
        return PageSpecAndFlow(spec, flow)
    }
}

/**
 * Falls back to the class's simple name when there is no telemetry name.
 */
internal fun Fragment.getPageName(): String = (this as? Telemeterable)?.telemetryName ?: this::class.java.simpleName

internal fun Fragment.getPageId(): String? = (this as? Telemeterable)?.telemetryId
