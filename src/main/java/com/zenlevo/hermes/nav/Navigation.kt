/*
 * Navigation helpers on top of Jetpack Navigation: animation presets for NavOptions and
 * ActivityOptions, push, present and fade calls on NavController and View, and variants that hand
 * a result back to the calling fragment. Calls made from a View resolve the pushed fragment
 * through ActionRecordResult, build the action flow (a list of ActionRecord) and store it under
 * actionFlowKey in the destination's arguments. doNavToFragment then either reopens the current
 * page when the destination and arguments match, or calls showNewFragmentImpl. When a result is
 * wanted, showNewFragmentImpl tags the bundle with a request id and a fresh task id and starts a
 * MainScope coroutine that waits for the result. Dialogs and bottom sheets go through
 * promptFragmentImpl and are shown on the pushed fragment's child FragmentManager.
 */
package com.zenlevo.hermes.nav

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.findFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.zenlevo.hermes.R
import com.zenlevo.hermes.utils.DefaultController
import com.zenlevo.hermes.utils.FrequencyControl
import com.zenlevo.hermes.utils.TypeToken
import com.zenlevo.hermes.utils.ancestorsDesc
import com.zenlevo.hermes.utils.animateWiggle
import com.zenlevo.hermes.utils.ensureViewScope
import com.zenlevo.hermes.utils.zeroParamsConstructor
import java.util.UUID
import kotlin.reflect.KClass
import kotlin.reflect.full.findAnnotation
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * 300 KiB, which is 307,200 bytes; logArgsIfNeeded reports only argument bundles strictly larger
 * than this.
 */
const val KB300 = 1024L * 300L

/**
 * Bundle key holding the action flow list. equalBundles skips this key, so two bundles that differ
 * only in their flow still compare as equal.
 */
private const val actionFlowKey = "navigation.actionflow"

/**
 * Intent extras written by presentNavActivity: the start fragment's class name, its arguments, and
 * the pop enter and pop exit animation resource ids.
 */
private const val ActivityArgumentKey = "NAV_FRAGMENT_CLASS"
private const val ActivityNavArgsKey = "NAV_START_DEST_ARGS"
private const val ActivityPopEnterAnimKey = "POPENTER_ANIM_ID"
private const val ActivityPopExitAnimKey = "POPEXIT_ANIM_ID"

/**
 * Reports only when args and fromFragment are both present, the fragment has an activity that
 * implements ArgsSizeUploader, and the parcel size is above KB300. Any exception is logged, not
 * rethrown, so navigation still proceeds. One example is getResourceEntryName throwing
 * Resources.NotFoundException for an id that has no entry.
 */
internal fun logArgsIfNeeded(destId: Int, fromFragment: Fragment?, args: Bundle?) {
    if (args != null && fromFragment != null) {
        try {
            val ctx = fromFragment.activity ?: return
            // The bundle measured here is the final one, already holding the action flow and any
            // result ids, because showNewFragmentImpl adds them before it calls show.
            val argsSize = sizeAsParcel(args).toLong()
            if (ctx is ArgsSizeUploader && argsSize > KB300) {
                val resName = ctx.resources.getResourceEntryName(destId)
                ctx.uploadArgumentSize("pushArgumentsSize ${FileSize.getFileSize(argsSize)}, to: $resName")
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}

/**
 * Builds an ActivityOptions bundle with a custom enter and exit animation. makePresent is the
 * variant used by presentNavActivity.
 */
fun Context.makeFadeInOut(): Bundle {
    return ActivityOptions.makeCustomAnimation(
        this,
        android.R.anim.fade_in,
        android.R.anim.fade_out,
    ).toBundle()
}

fun Context.makePresent(): Bundle {
    return ActivityOptions.makeCustomAnimation(
        this,
        R.anim.v_slide_enter,
        R.anim.v_slide_exit
    ).toBundle()
}

fun Context.makeSlide(): Bundle {
    return ActivityOptions.makeCustomAnimation(
        this,
        R.anim.h_slide_enter,
        R.anim.h_slide_exit
    ).toBundle()
}

/**
 * Writes the bundle into a pooled Parcel and returns dataSize, the number of bytes it takes when
 * marshalled. The finally block recycles the parcel even when writing throws, for example on a
 * value that cannot be parcelled.
 */
fun sizeAsParcel(bundle: Bundle): Int {
    val parcel = Parcel.obtain()
    try {
        parcel.writeBundle(bundle)
        return parcel.dataSize()
    } finally {
        parcel.recycle()
    }
}

fun sizeAsParcel(parcelable: Parcelable): Int {
    val parcel = Parcel.obtain()
    try {
        parcel.writeParcelable(parcelable, 0)
        return parcel.dataSize()
    } finally {
        parcel.recycle()
    }
}

/**
 * Returns the receiver unchanged when list is null. Otherwise it puts a copy of the list under
 * key, creating a bundle if needed and overwriting any existing value. Example: null.mergedWith(k,
 * listOf(a)) returns a new Bundle holding [a].
 */
internal fun <T : Parcelable> Bundle?.mergedWith(key: String, list: List<T>?): Bundle? {
    if (list == null) return this
    val args = this ?: Bundle()
    args.putParcelableArrayList(key, ArrayList(list))
    return args
}

/**
 * Deep comparison over the union of both key sets. Two null bundles are equal; exactly one null is
 * not. Nested bundles are compared recursively, but exceptKeys is not passed down to them. Other
 * values use equals, so arrays with equal contents but different instances compare as different.
 */
fun equalBundles(one: Bundle?, two: Bundle?, exceptKeys: List<String>? = null): Boolean {
    if (one == null && two == null) {
        return true
    }
    if (one != null && two != null) {
        val keys = HashSet(one.keySet())
        keys.addAll(two.keySet())
        // navigation bookkeeping entries never count as a difference
        keys.remove("android-support-nav:controller:deepLinkIntent")
        keys.remove(actionFlowKey)
        for (key in keys) {
            if (exceptKeys != null && exceptKeys.contains(key)) {
                continue
            }
            if (one.containsKey(key) && two.containsKey(key)) {
                val value1 = one.get(key)
                val value2 = two.get(key)
                if (value1 is Bundle && value2 is Bundle) {
                    if (!equalBundles(value1, value2)) {
                        return false
                    }
                    continue
                }
                // A key stored with a null value matches only a null on the other side.
                if (value1 == null) {
                    if (value2 != null) {
                        return false
                    }
                    continue
                }
                if (value1 == value2) {
                    continue
                }
            }
            // Reached when a key exists in only one bundle, or when the two values differ.
            return false
        }
        return true
    }
    return false
}

/**
 * Walks up parentFragment to the fragment whose parent is a NavHostFragment, that is, the
 * navigation destination that contains this fragment. Returns the receiver itself if it is a
 * destination. Returns null when no ancestor sits directly in a NavHostFragment, such as a
 * fragment added straight to an activity.
 */
fun Fragment.findPushedAncestor(): Fragment? {
    var fragment: Fragment? = this
    while (fragment != null) {
        if (fragment.parentFragment is NavHostFragment) {
            return fragment
        }
        fragment = fragment.parentFragment
    }
    return null
}

/**
 * Searches only the first six records. Example: with a flow of ten records, only indexes 0 to 5
 * are checked. Non-click records are skipped. In each click record it checks the widget node, then
 * the item view node, then each fragment node in order, and returns the first name found in
 * candidates. Returns null when there is no flow or no match.
 */
internal fun Fragment.findSource(vararg candidates: String): String? {
    val flow = actionFlow ?: return null
    for (record in flow.subList(0, minOf(6, flow.size))) {
        if (record !is ClickActionRecord) continue
        val widgetName = record.widgetNode?.name
        if (widgetName != null && widgetName in candidates) {
            return widgetName
        }
        val itemViewName = record.itemViewNode?.name
        if (itemViewName != null && itemViewName in candidates) {
            return itemViewName
        }
        for (node in record.fragmentNodes) {
            val name = node.name
            if (name != null && name in candidates) {
                return name
            }
        }
    }
    return null
}

/**
 * Read from the fragment's arguments on every access and copied into a read-only list. Null when
 * there are no arguments or no stored flow.
 */
val Fragment.actionFlow: List<ActionRecord>?
    get() = arguments?.getParcelableArrayList<ActionRecord>(actionFlowKey)?.toList()

/**
 * Runs in a new MainScope coroutine, so it is not cancelled with the fragment's lifecycle. It
 * awaits the suspending launchActivity(launcher) and calls onSuccess only for RESULT_OK. The
 * callback runs through ensureViewScope on the fragment carried by the result, not on the
 * receiver.
 */
fun <FragmentT : Fragment> FragmentT.launchActivity(launcher: (Int) -> Boolean, onSuccess: suspend (FragmentT, ActivityResult) -> Unit) {
    MainScope().launch {
        val results = launchActivity(launcher) as ActivityResultByFragment
        if (results.result.code == Activity.RESULT_OK) {
            results.fragment.ensureViewScope {
                onSuccess(results.fragment as FragmentT, results.result)
            }
        }
    }
}

/**
 * Same flow as launchActivity, except onSuccess is called for every result code, including
 * cancellation.
 */
fun <FragmentT : Fragment> FragmentT.launchActivityAllResult(launcher: (Int) -> Boolean, onSuccess: suspend (FragmentT, ActivityResult) -> Unit) {
    MainScope().launch {
        val results = launchActivity(launcher) as ActivityResultByFragment
        results.fragment.ensureViewScope {
            onSuccess(results.fragment as FragmentT, results.result)
        }
    }
}

/**
 * Activity variant. For RESULT_OK, onSuccess runs through launchWhenResumed on the activity
 * carried by the result, so the callback waits until that activity is resumed.
 */
fun <ActivityT : ComponentActivity> ActivityT.launchActivity(launcher: (Int) -> Boolean, onSuccess: suspend (ActivityT, ActivityResult) -> Unit) {
    MainScope().launch {
        val results = launchActivityFromActivity(launcher) as ActivityResultByActivity
        if (results.result.code == Activity.RESULT_OK) {
            results.activity.lifecycleScope.launchWhenResumed {
                onSuccess(results.activity as ActivityT, results.result)
            }
        }
    }
}

fun doNavToFragment(
    context: Context,
    navController: NavController,
    fromFragment: Fragment?,
    flow: List<ActionRecord>,
    destId: Int,
    options: NavOptions,
    args: Bundle?,
    resultRequestId: String?,
    onSuccess: (suspend (FragmentResultByFragment) -> Unit)?,
) {
    // The reopen shortcut applies only when no result callback is given, the current destination
    // is already destId, and the arguments are equal while ignoring refer and layerRefer.
    if (onSuccess == null) {
        // navigating to the page that is already shown with the same arguments only reopens it
        if (navController.currentDestination?.id == destId && fromFragment != null &&
            equalBundles(fromFragment.arguments, args, listOf("refer", "layerRefer"))
        ) {
            // Instead of navigating, stores the new flow in the existing fragment's arguments,
            // wiggles its view as visible feedback and calls onReopen when the fragment is a
            // NavFragment.
            val arguments = fromFragment.arguments ?: Bundle()
            arguments.putParcelableArrayList(actionFlowKey, ArrayList(flow))
            fromFragment.arguments = arguments
            fromFragment.view?.animateWiggle()
            (fromFragment as? NavFragment)?.onReopen()
            return
        }
    }
    // Otherwise navigates normally; logArgsIfNeeded checks the bundle's size just before navigate.
    showNewFragmentImpl(flow, args, { bundle ->
        logArgsIfNeeded(destId, fromFragment, bundle)
        navController.navigate(destId, bundle, options)
    }, resultRequestId, onSuccess)
}

/**
 * Writes the flow into args, which changes the caller's bundle when one is passed. The result path
 * is taken only when onSuccess and resultRequestId are both non-null; if only one of them is set,
 * no result is awaited and onSuccess is never called. The waiting coroutine lives in MainScope and
 * is tied to no lifecycle.
 */
private fun showNewFragmentImpl(
    flow: List<ActionRecord>,
    args: Bundle?,
    show: (Bundle?) -> Unit,
    resultRequestId: String?,
    onSuccess: (suspend (FragmentResultByFragment) -> Unit)?,
) {
    val bundle = args ?: Bundle()
    bundle.putParcelableArrayList(actionFlowKey, ArrayList(flow))
    if (onSuccess != null && resultRequestId != null) {
        bundle.putString("ARGS_RESULT_TARGET_ID_KEY", resultRequestId)
        val taskId = UUID.randomUUID().toString()
        bundle.putString("ARGS_RESULT_TASK_ID_KEY", taskId)
        // The target id and task id are put in the bundle before show, so the new page receives
        // both in its arguments. The coroutine then waits for the result matching that exact pair.
        show(bundle)
        MainScope().launch {
            val result = FragmentResultTaskStore.waitForResult(resultRequestId, taskId)
            onSuccess(result)
        }
    } else {
        show(bundle)
    }
}

/**
 * Navigates from the activity's current nav fragment with an empty action flow, a horizontal slide
 * and no result.
 */
fun NavActivity.navPushFragmentDeprecated(navId: Int, args: Bundle? = null) {
    doNavToFragment(this,
        navController,
        currentNavFragment,
        emptyList(),
        navId, NavOptions.Builder().setHorizontalSlide().build(), args, null, null)
}

/**
 * Builds the flow from this fragment's view; requireView throws before the view exists. The reopen
 * check runs against the pushed ancestor rather than against this fragment.
 */
fun Fragment.navPushFragmentDeprecated(navId: Int, args: Bundle? = null) {
    val actionFlow = ActionRecordResult.from(requireView()).compositedFlow()
    doNavToFragment(requireContext(), findNavController(), findPushedAncestor(),
        actionFlow,
        navId, NavOptions.Builder().setHorizontalSlide().build(), args, null, null)
}

/**
 * Starts NavActivity for a result and opens the given fragment class with args. Pop animations
 * travel as extras, and the enter animation comes from makePresent.
 */
fun Fragment.presentNavActivity(fragmentClass: KClass<out Fragment>, args: Bundle? = null, requestCode: Int = -1) {
    val intent = Intent(requireContext(), NavActivity::class.java).also {
        it.putExtra(ActivityArgumentKey, fragmentClass.java.name)
        it.putExtra(ActivityNavArgsKey, args)
        it.putExtra(ActivityPopEnterAnimKey, R.anim.v_slide_popenter)
        it.putExtra(ActivityPopExitAnimKey, R.anim.v_slide_popexit)
    }
    startActivityForResult(intent, requestCode, requireContext().makePresent())
}

/**
 * Same as the overload above, but first adds the given intent flags.
 */
fun Fragment.presentNavActivity(fragmentClass: KClass<out Fragment>, args: Bundle? = null, requestCode: Int = -1, flags: Int) {
    val intent = Intent(requireContext(), NavActivity::class.java).also {
        it.addFlags(flags)
        it.putExtra(ActivityArgumentKey, fragmentClass.java.name)
        it.putExtra(ActivityNavArgsKey, args)
        it.putExtra(ActivityPopEnterAnimKey, R.anim.v_slide_popenter)
        it.putExtra(ActivityPopExitAnimKey, R.anim.v_slide_popexit)
    }
    startActivityForResult(intent, requestCode, requireContext().makePresent())
}

/**
 * Merges the view's action flow into args under actionFlowKey, creating a bundle when args is
 * null. It then lets launchActivity supply the request code and deliver a RESULT_OK result to
 * onSuccess.
 */
fun <FragmentT : Fragment> FragmentT.presentNavActivity(fragmentClass: KClass<out Fragment>, args: Bundle? = null, onSuccess: suspend (FragmentT, ActivityResult) -> Unit) {
    val mergedArgs = args.mergedWith(actionFlowKey, ActionRecordResult.from(requireView()).compositedFlow())
    launchActivity({ requestCode ->
        presentNavActivity(fragmentClass, mergedArgs, requestCode)
        true
    }, onSuccess)
}

/**
 * Derives a fixed id per fragment class. The id is the class's index from
 * FragmentIdManager.indexer plus R.id.nav_graph_unique_fragment + 1, so index 3 gives base + 4. A
 * FragmentNavigator destination is added to the graph on first use. If a node with that id already
 * exists but names a different class, require throws IllegalArgumentException.
 */
@SuppressLint("ResourceType")
fun NavController.pushFragment(fragmentClass: KClass<out Fragment>, args: Bundle? = null) {
    val id = FragmentIdManager.indexer.indexOfType(fragmentClass) + R.id.nav_graph_unique_fragment + 1
    val existed = graph.findNode(id)
    if (existed == null) {
        // Gets the navigator's registered name from FragmentNavigator's @Navigator.Name annotation
        // through kotlin-reflect; !! throws if the annotation is absent.
        val fragmentNavigatorName = FragmentNavigator::class.findAnnotation<Navigator.Name>()!!.value
        val destination = navigatorProvider.getNavigator<Navigator<*>>(fragmentNavigatorName)
            .createDestination() as FragmentNavigator.Destination
        destination.id = id
        destination.setClassName(fragmentClass.java.name)
        graph.addDestination(destination)
    } else {
        val actualGraphFragmentClass = (existed as FragmentNavigator.Destination).className
        require(actualGraphFragmentClass == fragmentClass.java.name)
    }
    pushFragment(id, args)
}

/**
 * Forward navigation with the horizontal slide preset and no popping.
 */
fun NavController.pushFragment(destId: Int, args: Bundle? = null) {
    navigate(destId, args, NavOptions.Builder().setHorizontalSlide().build())
}

/**
 * Pops back to popUpToId while keeping that entry (inclusive false), then pushes destId on top of
 * it.
 */
fun NavController.pushToFragment(destId: Int, args: Bundle? = null, popUpToId: Int) {
    val options = NavOptions.Builder().setHorizontalSlide().apply {
        setPopUpTo(popUpToId, false)
    }
    navigate(destId, args, options.build())
}

/**
 * Pops the top-most destId entry and everything above it, then navigates to destId again. The
 * existing page is replaced by a fresh instance with the new args.
 */
fun NavController.popupToFragment(destId: Int, args: Bundle? = null) {
    val options = NavOptions.Builder().setHorizontalSlide().apply {
        setPopUpTo(destId, true)
    }
    navigate(destId, args, options.build())
}

/**
 * Navigates forward to destId with the vertical slide preset; nothing is popped.
 */
fun NavController.popFragment(destId: Int, args: Bundle? = null) {
    navigate(destId, args, NavOptions.Builder().setVerticalSlide().build())
}

/**
 * Replaces the top-most destId entry the same way popupToFragment does, but with fade animations.
 */
fun NavController.fadeInFragment(destId: Int, args: Bundle? = null) {
    val options = NavOptions.Builder().setFadeIn().apply {
        setPopUpTo(destId, true)
    }
    navigate(destId, args, options.build())
}

fun NavController.fadeInFragmentSlow(destId: Int, args: Bundle? = null) {
    val options = NavOptions.Builder().setFadeInSlow().apply {
        setPopUpTo(destId, true)
    }
    navigate(destId, args, options.build())
}

/**
 * Pops up to popCount entries, one per loop, each time removing the current destination
 * inclusively. It stops early when currentBackStack is empty, and does nothing when popCount is
 * zero or negative.
 */
fun NavController.popBackMultiPages(popCount: Int) {
    for (i in 0 until popCount) {
        if (currentBackStack.value.isEmpty()) break
        popBackStack(currentDestination!!.id, true, false)
    }
}

/**
 * Calls invoker on the NavController of the activity's leaf fragment, not this fragment's. Does
 * nothing when the host is not a NavActivity or has no leaf fragment.
 */
fun Fragment.safePush(invoker: NavController.() -> Unit) {
    val navActivity = activity as? NavActivity ?: return
    val leafFragment = navActivity.leafFragment ?: return
    invoker(leafFragment.findNavController())
}

/**
 * Appear and the fade presets use the same animation for forward and back moves; the slide presets
 * set separate pop animations.
 */
fun NavOptions.Builder.setAppear(): NavOptions.Builder {
    setEnterAnim(R.anim.appear)
    setExitAnim(R.anim.disappear)
    setPopEnterAnim(R.anim.appear)
    setPopExitAnim(R.anim.disappear)
    return this
}

fun NavOptions.Builder.setFadeIn(): NavOptions.Builder {
    setEnterAnim(R.anim.slow_fade_in)
    setExitAnim(R.anim.slow_fade_out)
    setPopEnterAnim(R.anim.slow_fade_in)
    setPopExitAnim(R.anim.slow_fade_out)
    return this
}

fun NavOptions.Builder.setFadeInSlow(): NavOptions.Builder {
    setEnterAnim(R.anim.more_slow_fade_in)
    setExitAnim(R.anim.more_slow_fade_out)
    setPopEnterAnim(R.anim.more_slow_fade_in)
    setPopExitAnim(R.anim.more_slow_fade_out)
    return this
}

fun NavOptions.Builder.setHorizontalSlide(): NavOptions.Builder {
    setEnterAnim(R.anim.h_slide_enter)
    setExitAnim(R.anim.h_slide_exit)
    setPopEnterAnim(R.anim.h_slide_popenter)
    setPopExitAnim(R.anim.h_slide_popexit)
    return this
}

fun NavOptions.Builder.setVerticalSlide(): NavOptions.Builder {
    setEnterAnim(R.anim.v_slide_enter)
    setExitAnim(R.anim.v_slide_exit)
    setPopEnterAnim(R.anim.v_slide_popenter)
    setPopExitAnim(R.anim.v_slide_popexit)
    return this
}

fun NavOptions.Builder.setVerticalSlideSlow(): NavOptions.Builder {
    setEnterAnim(R.anim.v_slide_enter_slowly)
    setExitAnim(R.anim.v_slide_exit_slowly)
    setPopEnterAnim(R.anim.v_slide_popenter_slowly)
    setPopExitAnim(R.anim.v_slide_popexit_slowly)
    return this
}

/**
 * View helpers: each resolves the pushed fragment from this view and navigates with its preset
 * animation, without expecting a result.
 */
fun View.navPushFragment(navId: Int, args: Bundle? = null) {
    navToFragmentImpl(navId, NavOptions.Builder().setHorizontalSlide().build(), args, null, null)
}

fun View.navFadeInFragment(navId: Int, args: Bundle? = null) {
    navToFragmentImpl(navId, NavOptions.Builder().setFadeIn().build(), args, null, null)
}

fun View.navFadeInFragmentSlow(navId: Int, args: Bundle? = null) {
    navToFragmentImpl(navId, NavOptions.Builder().setFadeInSlow().build(), args, null, null)
}

fun View.navPresentFragment(navId: Int, args: Bundle? = null) {
    navToFragmentImpl(navId, NavOptions.Builder().setVerticalSlide().build(), args, null, null)
}

fun View.navPresentFragmentSlowly(navId: Int, args: Bundle? = null) {
    navToFragmentImpl(navId, NavOptions.Builder().setVerticalSlideSlow().build(), args, null, null)
}

fun View.navShowFragment(navId: Int, args: Bundle? = null) {
    navToFragmentImpl(navId, NavOptions.Builder().setAppear().build(), args, null, null)
}

/**
 * Result-returning variants route through the generic navToFragmentImpl with the receiver's
 * request id. onSuccess gets the fragment carried by the result and the result value cast to
 * ResultT.
 */
fun <ResultT : Parcelable, FragmentT> FragmentT.navFadeInFragment(
    sender: View, navId: Int, args: Bundle?, resultToken: TypeToken<ResultT>,
    onSuccess: suspend (FragmentT, ResultT) -> Unit,
) where FragmentT : Fragment, FragmentT : FragmentResultRequestIdOwner {
    navToFragmentImpl(sender, navId, NavOptions.Builder().setFadeIn().build(), args, resultToken, onSuccess)
}

fun <ResultT : Parcelable, FragmentT> FragmentT.navPresentFragment(
    sender: View, navId: Int, args: Bundle?, resultToken: TypeToken<ResultT>,
    onSuccess: suspend (FragmentT, ResultT) -> Unit,
) where FragmentT : Fragment, FragmentT : FragmentResultRequestIdOwner {
    navToFragmentImpl(sender, navId, NavOptions.Builder().setVerticalSlide().build(), args, resultToken, onSuccess)
}

/**
 * Variant with no result value: onSuccess receives only the fragment carried by the result.
 */
fun <FragmentT> FragmentT.navPresentFragment(
    sender: View, navId: Int, args: Bundle?,
    onSuccess: suspend (FragmentT) -> Unit,
) where FragmentT : Fragment, FragmentT : FragmentResultRequestIdOwner {
    sender.navToFragmentImpl(navId, NavOptions.Builder().setVerticalSlide().build(), args, getResultRequestId()) {
        onSuccess(it.fragment as FragmentT)
    }
}

fun <ResultT : Parcelable, FragmentT> FragmentT.navPresentFragmentSlowly(
    sender: View, navId: Int, args: Bundle?, resultToken: TypeToken<ResultT>,
    onSuccess: suspend (FragmentT, ResultT) -> Unit,
) where FragmentT : Fragment, FragmentT : FragmentResultRequestIdOwner {
    navToFragmentImpl(sender, navId, NavOptions.Builder().setVerticalSlideSlow().build(), args, resultToken, onSuccess)
}

fun <ResultT : Parcelable, FragmentT> FragmentT.navPushFragment(
    sender: View, navId: Int, args: Bundle?, resultToken: TypeToken<ResultT>,
    onSuccess: suspend (FragmentT, ResultT) -> Unit,
) where FragmentT : Fragment, FragmentT : FragmentResultRequestIdOwner {
    navToFragmentImpl(sender, navId, NavOptions.Builder().setHorizontalSlide().build(), args, resultToken, onSuccess)
}

fun <ResultT : Parcelable, FragmentT> FragmentT.navShowFragment(
    sender: View, navId: Int, args: Bundle?, resultToken: TypeToken<ResultT>,
    onSuccess: suspend (FragmentT, ResultT) -> Unit,
) where FragmentT : Fragment, FragmentT : FragmentResultRequestIdOwner {
    navToFragmentImpl(sender, navId, NavOptions.Builder().setAppear().build(), args, resultToken, onSuccess)
}

fun <ResultT : Parcelable, FragmentT> FragmentT.navToFragmentImpl(
    sender: View, navId: Int, options: NavOptions, args: Bundle?, resultToken: TypeToken<ResultT>,
    onSuccess: suspend (FragmentT, ResultT) -> Unit,
) where FragmentT : Fragment, FragmentT : FragmentResultRequestIdOwner {
    sender.navToFragmentImpl(navId, options, args, getResultRequestId()) {
        onSuccess(it.fragment as FragmentT, it.result.value as ResultT)
    }
}

/**
 * Same as navToFragmentImpl above, but passes only the fragment to onSuccess.
 */
private fun <FragmentT> FragmentT.navToFragmentImp(
    view: View, navId: Int, options: NavOptions, args: Bundle?,
    onSuccess: suspend (FragmentT) -> Unit,
) where FragmentT : Fragment, FragmentT : FragmentResultRequestIdOwner {
    view.navToFragmentImpl(navId, options, args, getResultRequestId()) {
        onSuccess(it.fragment as FragmentT)
    }
}

/**
 * Resolves the pushed fragment and action flow with ActionRecordResult.from(this, navId). If there
 * is no pushed fragment, it logs the ancestors of the fragment that owns this view and does not
 * navigate. findFragment throws IllegalStateException when the view has no fragment, which is why
 * it is caught here.
 */
private fun View.navToFragmentImpl(
    navId: Int, options: NavOptions, args: Bundle?, resultRequestId: String?,
    onSuccess: (suspend (FragmentResultByFragment) -> Unit)?,
) {
    val result = ActionRecordResult.from(this, navId)
    if (result.pushedFragment == null) {
        var fragment: Fragment? = null
        try {
            fragment = findFragment<Fragment>()
        } catch (e: Exception) {
            // the view may not belong to any fragment
        }
        Timber.wtf("ActionRecordResult.pushedFragment is null ${fragment?.ancestorsDesc}")
        return
    }
    val navController = result.pushedFragment.findNavController()
    val actionFlow = result.compositedFlow()
    doNavToFragment(context, navController,
        result.pushedFragment,
        actionFlow,
        navId, options, args, resultRequestId, onSuccess)
}

/**
 * Runs block only while the child FragmentManager has not saved its state. DialogFragment.show
 * commits a transaction, which would throw after state is saved, so in that case the dialog is
 * silently not shown.
 */
private inline fun Fragment.checkDialog(block: Fragment.(FragmentManager) -> Unit) {
    val fragmentManager = childFragmentManager
    if (!fragmentManager.isStateSaved) {
        block(fragmentManager)
    }
}

/**
 * Like navToFragmentImpl, but without a destination id: show receives the pushed fragment and the
 * prepared bundle, so the dialog is attached to that fragment's child manager.
 */
private fun View.promptFragmentImpl(
    args: Bundle?,
    show: (Fragment, Bundle?) -> Unit,
    resultRequestId: String?,
    onSuccess: (suspend (FragmentResultByFragment) -> Unit)?,
) {
    val result = ActionRecordResult.from(this)
    if (result.pushedFragment == null) {
        var fragment: Fragment? = null
        try {
            fragment = findFragment<Fragment>()
        } catch (e: Exception) {
            // the view may not belong to any fragment
        }
        Timber.wtf("ActionRecordResult.fromFragment is null ${fragment?.ancestorsDesc}")
        return
    }
    val pushedFragment = result.pushedFragment
    showNewFragmentImpl(result.compositedFlow(), args, { bundle ->
        show(pushedFragment, bundle)
    }, resultRequestId, onSuccess)
}

private fun <ResultT : Parcelable, FragmentT> FragmentT.promptFragmentImpl(
    view: View, args: Bundle?, show: (Fragment, Bundle?) -> Unit, token: TypeToken<ResultT>,
    onSuccess: suspend (FragmentT, ResultT) -> Unit,
) where FragmentT : Fragment, FragmentT : FragmentResultRequestIdOwner {
    view.promptFragmentImpl(args, show, getResultRequestId()) {
        onSuccess(it.fragment as FragmentT, it.result.value as ResultT)
    }
}

/**
 * Creates the dialog through its zero-parameter constructor (!! throws if the class has none),
 * sets the prepared bundle as its arguments and shows it under tag.
 */
fun <ResultT : Parcelable, FragmentT> FragmentT.promptDialogFragment(
    sender: View, fragmentClass: KClass<out DialogFragment>, tag: String?, args: Bundle?,
    resultToken: TypeToken<ResultT>, onSuccess: suspend (FragmentT, ResultT) -> Unit,
) where FragmentT : Fragment, FragmentT : FragmentResultRequestIdOwner {
    promptFragmentImpl(sender, args, { fromFragment, bundle ->
        val dialog = fragmentClass.zeroParamsConstructor!!.call() as DialogFragment
        dialog.arguments = bundle
        fromFragment.checkDialog {
            dialog.show(it, tag)
        }
    }, resultToken, onSuccess)
}

/**
 * No-result variant: passes null for both the request id and the callback, so showNewFragmentImpl
 * only shows the dialog.
 */
fun <FragmentT> FragmentT.promptDialogFragment(
    sender: View, fragmentClass: KClass<out DialogFragment>, tag: String?, args: Bundle?,
) where FragmentT : Fragment, FragmentT : FragmentResultRequestIdOwner {
    sender.promptFragmentImpl(args, { fromFragment, bundle ->
        val dialog = fragmentClass.zeroParamsConstructor!!.call() as DialogFragment
        dialog.arguments = bundle
        fromFragment.checkDialog {
            dialog.show(it, tag)
        }
    }, null, null)
}

/**
 * The prompt runs inside FrequencyControl.execute(), keyed by the fragment class's hashCode with a
 * DefaultController; whether the block runs on a given call is decided there.
 */
fun <ResultT : Parcelable, FragmentT> FragmentT.promptNavBottomFragment(
    sender: View, fragmentClass: KClass<out Fragment>, tag: String?, args: Bundle?,
    options: BottomSheetOptions? = null, resultToken: TypeToken<ResultT>,
    onSuccess: suspend (FragmentT, ResultT) -> Unit,
) where FragmentT : Fragment, FragmentT : FragmentResultRequestIdOwner {
    FrequencyControl(fragmentClass.hashCode().toLong(), DefaultController()) {
        promptFragmentImpl(sender, args, { fromFragment, bundle ->
            fromFragment.checkDialog {
                NavBottomSheetDialogFragment.create(fragmentClass, bundle, options).show(it, tag)
            }
        }, resultToken, onSuccess)
    }.execute()
}

/**
 * Same as above, but passes an explicit destination id to NavBottomSheetDialogFragment.create.
 */
fun <ResultT : Parcelable, FragmentT> FragmentT.promptNavBottomFragment(
    sender: View, fragmentClass: KClass<out Fragment>, tag: String?, args: Bundle?,
    options: BottomSheetOptions? = null, resultToken: TypeToken<ResultT>, destId: Int,
    onSuccess: suspend (FragmentT, ResultT) -> Unit,
) where FragmentT : Fragment, FragmentT : FragmentResultRequestIdOwner {
    FrequencyControl(fragmentClass.hashCode().toLong(), DefaultController()) {
        promptFragmentImpl(sender, args, { fromFragment, bundle ->
            fromFragment.checkDialog {
                NavBottomSheetDialogFragment.create(destId, fragmentClass, bundle, options).show(it, tag)
            }
        }, resultToken, onSuccess)
    }.execute()
}

/**
 * Keyed by destId rather than by a class hash, and the sheet is built from the destination id
 * alone.
 */
fun <ResultT : Parcelable, FragmentT> FragmentT.promptNavBottomFragment(
    sender: View, tag: String?, args: Bundle?, options: BottomSheetOptions? = null, destId: Int,
    resultToken: TypeToken<ResultT>, onSuccess: suspend (FragmentT, ResultT) -> Unit,
) where FragmentT : Fragment, FragmentT : FragmentResultRequestIdOwner {
    FrequencyControl(destId.toLong(), DefaultController()) {
        promptFragmentImpl(sender, args, { fromFragment, bundle ->
            fromFragment.checkDialog {
                NavBottomSheetDialogFragment.create(destId, bundle, options).show(it, tag)
            }
        }, resultToken, onSuccess)
    }.execute()
}

/**
 * Passes an anonymous TypeToken<UnitResult> and a no-op callback. The result path still runs with
 * the receiver's request id, but whatever comes back is discarded. This overload is not wrapped in
 * FrequencyControl.
 */
fun <FragmentT> FragmentT.promptNavBottomFragment(
    sender: View, fragmentClass: KClass<out Fragment>, tag: String?, args: Bundle?,
    options: BottomSheetOptions? = null,
) where FragmentT : Fragment, FragmentT : FragmentResultRequestIdOwner {
    promptFragmentImpl(sender, args, { fromFragment, bundle ->
        fromFragment.checkDialog {
            NavBottomSheetDialogFragment.create(fragmentClass, bundle, options).show(it, tag)
        }
    }, object : TypeToken<UnitResult>() {}, { _, _ -> })
}
