/*
 * Provides extension helpers for fragments, contexts, views, dialogs and view bindings. It walks
 * the parent-fragment chain to find dialog or bottom-sheet ancestors, hides and shows the soft
 * keyboard, sends back presses to the right window, defers work until a lifecycle is resumed,
 * converts dip and pixels, and loads resources. findAncestorOrSelf is the core of the dialog-aware
 * helpers: hideKeyboard, performBack and delayedPerformBack use an enclosing dialog's window when
 * there is one and otherwise use the activity. The fragment resource getters that call
 * requireContext throw when the fragment is not attached.
 */
package com.zenlevo.hermes.utils

import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import timber.log.Timber
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

/**
 * Runs listener once, when the fragment's own lifecycle reaches onDestroy, which is later than the
 * view's destruction.
 */
fun Fragment.addOnDestroyListener(listener: () -> Unit) {
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            listener()
        }
    })
}

/**
 * Runs listener every time a view of this fragment is destroyed, so a fragment whose view is
 * recreated fires it once per view. observeForever is not bound to any lifecycle, which is why the
 * LiveData observer is attached at onCreate and detached at onDestroy.
 */
fun Fragment.addOnViewDestroyListener(listener: () -> Unit) {
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        // Registers the destroy listener on every new view lifecycle of the fragment
        val viewLifecycleOwnerLiveDataObserver = Observer<LifecycleOwner?> { viewOwner ->
            viewOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    listener()
                }
            })
        }

        override fun onCreate(owner: LifecycleOwner) {
            // Null values emitted after a view is torn down are skipped by the safe call in the
            // observer.
            viewLifecycleOwnerLiveData.observeForever(viewLifecycleOwnerLiveDataObserver)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            viewLifecycleOwnerLiveData.removeObserver(viewLifecycleOwnerLiveDataObserver)
        }
    })
}

// Walks up through enclosing dialogs until a fragment outside of any dialog is found
fun Fragment.getFirstAncestorNotInDialog(): Fragment {
    // Each pass finds the nearest DialogFragment at or above the current fragment and moves to
    // that dialog's parent. For example, with Screen > DialogA > ChildB and starting at ChildB,
    // DialogA is found, the walk moves to Screen, and Screen has no dialog above it, so Screen is
    // returned.
    var fragment: Fragment = this
    while (true) {
        val dialog = fragment.findAncestorOrSelf<DialogFragment>() ?: return fragment
        // When the dialog has no parent fragment, break runs before the assignment. The fragment
        // examined in this pass is then returned, even though it is still at or inside that
        // dialog.
        fragment = dialog.parentFragment ?: break
    }
    return fragment
}

// Walks up through enclosing bottom sheets until a fragment outside of any bottom sheet is found
fun Fragment.getFirstAncestorNotInBottomSheet(): Fragment {
    var fragment: Fragment = this
    while (true) {
        // BottomSheetDialogFragment is a DialogFragment subclass, so plain dialogs on the chain
        // are passed over here rather than skipped out of.
        val sheet = fragment.findAncestorOrSelf<BottomSheetDialogFragment>() ?: return fragment
        fragment = sheet.parentFragment ?: break
    }
    return fragment
}

inline fun <reified T : Fragment> Fragment.findAncestorOrSelf(): T? {
    // The receiver is checked first, so a DialogFragment asking for a DialogFragment gets itself.
    // The reified T is what makes the runtime is-check possible.
    return if (this is T) this else findAncestor<T>()
}

inline fun <reified T : Fragment> Fragment.findAncestor(): T? {
    var parent = this.parentFragment
    while (parent != null) {
        if (parent is T) {
            return parent
        }
        parent = parent.parentFragment
    }
    return null
}

/**
 * Looks through each child fragment manager from this fragment upward. A fragment with the tag
 * that is not a DialogFragment is ignored and the search continues in the parent.
 */
fun Fragment.searchDialogFragmentByTag(tag: String): DialogFragment? {
    var current: Fragment? = this
    while (current != null) {
        val fragment = current.childFragmentManager.findFragmentByTag(tag)
        if (fragment is DialogFragment) {
            return fragment
        }
        current = current.parentFragment
    }
    return null
}

/**
 * Returns the Fragment of the given type associated with this view, or null if there is none.
 */
inline fun <reified F : Fragment> View.findFragmentOrNull(): F? {
    // findFragment throws when the view is not inside a fragment's hierarchy, and that case
    // becomes null.
    return try {
        FragmentManager.findFragment<F>(this)
    } catch (e: Exception) {
        null
    }
}

fun <F : Fragment> View.fragmentScope(block: (F) -> Unit) {
    val fragment: F? = try {
        FragmentManager.findFragment<F>(this)
    } catch (e: Exception) {
        Timber.e(e)
        null
    }
    // The block is skipped after onDestroyView, when the fragment exists but has no view.
    if (fragment != null && fragment.view != null) {
        block.invoke(fragment)
    }
}

fun Fragment.hideKeyboard() {
    // A dialog has its own window, and the window token must come from the window that holds the
    // focused input.
    val dialogFragment = findAncestorOrSelf<DialogFragment>()
    if (dialogFragment != null) {
        context?.hideKeyboard(dialogFragment.dialog?.window)
    } else {
        context?.hideKeyboard(activity?.window)
    }
}

fun Context.hideKeyboard(window: Window?) {
    if (window != null) {
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // Flags of 0 hide the keyboard however it was shown.
        manager?.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }
}

fun Fragment.showKeyboard(text: EditText?) {
    context?.showKeyboard(text)
}

fun Context.showKeyboard(editText: EditText?) {
    val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    // Focus is requested before showSoftInput because the input method attaches to the focused
    // view.
    editText?.requestFocus()
    if (manager != null) {
        val handler = Handler(Looper.getMainLooper())
        // The result receiver is dispatched on the main looper and only logs the result code and
        // bundle.
        manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT, object : ResultReceiver(handler) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                super.onReceiveResult(resultCode, resultData)
                Timber.d("jdoe onReceiveResult $resultCode $resultData")
            }
        })
    }
}

fun Fragment.performMultiBack(int: Int) {
    // A count of zero or less does nothing. Each step resolves the dialog ancestor again.
    repeat(int) {
        performBack()
    }
}

fun Fragment.hideKeyboardOnDrag(listView: RecyclerView) {
    listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                // Only the start of a user drag hides the keyboard; fling and settling states do
                // not.
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    hideKeyboard()
                }
            }
        }
    })
}

fun BottomSheetDialogFragment.show(fragment: Fragment) {
    // Reading viewLifecycleOwner throws if the fragment has no view. Below STARTED the show
    // request is dropped without notice.
    if (fragment.viewLifecycleOwner.lifecycle.currentState >= Lifecycle.State.STARTED) {
        show(fragment.childFragmentManager, null)
    }
}

fun Fragment.delayedPerformBack() {
    when (val dialog = findAncestorOrSelf<DialogFragment>()) {
        null -> {
            activity?.also {
                // The back press is posted to the main dispatcher; the activity is held weakly meanwhile
                val reference = WeakReference(it)
                // MainScope is not tied to any lifecycle, so the activity is held through a
                // WeakReference and can be collected before the posted back press runs.
                MainScope().launch {
                    reference.get()?.onBackPressed()
                }
            }
        }
        else -> {
            // Inside a dialog, the back press goes to the dialog at once and is not posted.
            dialog.dialog?.onBackPressed()
        }
    }
}

fun Fragment.performBack() {
    when (val dialog = findAncestorOrSelf<DialogFragment>()) {
        null -> {
            activity?.onBackPressed()
        }
        else -> {
            dialog.dialog?.onBackPressed()
        }
    }
}

/**
 * If the lifecycle is already resumed, listener launches at once in the lifecycle's coroutine
 * scope. Otherwise hasResumed limits it to the first onResume, even though the observer stays
 * registered through later resumes.
 */
fun Lifecycle.ensureResumed(listener: suspend () -> Unit) {
    if (currentState >= Lifecycle.State.RESUMED) {
        // in resume, immediate exec
        coroutineScope.launch {
            listener.invoke()
        }
    } else {
        addObserver(object : DefaultLifecycleObserver {
            var hasResumed = false

            override fun onResume(owner: LifecycleOwner) {
                if (!hasResumed) {
                    hasResumed = true
                    this@ensureResumed.coroutineScope.launch {
                        listener.invoke()
                    }
                }
            }
        })
    }
}

fun Fragment.ensureViewResumed(listener: suspend () -> Unit) {
    // A null value means no view exists yet, so the work waits on the view-owner LiveData instead.
    val value = viewLifecycleOwnerLiveData.value
    if (value != null) {
        value.lifecycle.ensureResumed(listener)
    } else {
        viewLifecycleOwnerLiveData.ensureNotNull { owner ->
            owner.lifecycle.ensureResumed(listener)
        }
    }
}

fun <FragmentT : Fragment> FragmentT.ensureViewScope(block: suspend FragmentT.() -> Unit) {
    // The outer launch waits until the fragment is resumed. The inner launch is scoped to the
    // view's lifecycle, so block is cancelled when the view is destroyed.
    lifecycleScope.launchWhenResumed {
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            block.invoke(this@ensureViewScope)
        }
    }
}

val Fragment.ancestorsDesc: String
    get() {
        val treeChain = ArrayList<String>()
        treeChain.add(toString())
        var parent = parentFragment
        while (parent != null) {
            treeChain.add(parent.toString())
            parent = parent.parentFragment
        }
        // Index 0 is this fragment and higher indices go toward the root. A parent above a child
        // yields "\n0 Child\n1 Parent".
        return treeChain.mapIndexed { treeIndent, fragment ->
            "$treeIndent $fragment"
        }.joinToString("\n", prefix = "\n")
    }

fun Fragment.dipToPx(dip: Float): Int {
    // Multiplies by display density and rounds. At density 2.75, 10dp gives 27.5, which rounds to
    // 28.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, resources.displayMetrics).roundToInt()
}

fun Fragment.dipToPxF(dip: Float): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, resources.displayMetrics)
}

fun Fragment.px2dp(px: Int): Int? {
    return context?.pxToDip(px)
}

fun Context.pxToDip(px: Int): Int {
    // Adding 0.5 before truncating rounds to the nearest whole number for non-negative input. At
    // density 2.75, 100px gives 36.36 + 0.5, which truncates to 36.
    return (px.toDouble() / resources.displayMetrics.density + 0.5).toInt()
}

@Suppress("DEPRECATION")
val Context.versionCode: Long
    @Throws(PackageManager.NameNotFoundException::class)
    get() {
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        // Before API 28 only the int versionCode exists; from API 28 on, longVersionCode is read.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) packageInfo.versionCode.toLong() else packageInfo.longVersionCode
    }

fun Context.getColorCompat(colorRes: Int): Int {
    // The theme is passed so that theme-dependent color resources resolve.
    return ResourcesCompat.getColor(resources, colorRes, theme)
}

fun Fragment.getColorCompat(colorRes: Int): Int {
    return requireContext().getColorCompat(colorRes)
}

fun ViewBinding.getColorCompat(colorRes: Int): Int {
    return root.context.getColorCompat(colorRes)
}

fun View.getColorCompat(colorRes: Int): Int {
    return context.getColorCompat(colorRes)
}

fun Dialog.getColorCompat(colorRes: Int): Int {
    return context.getColorCompat(colorRes)
}

fun View.getDimension(colorRes: Int): Float {
    return context.resources.getDimension(colorRes)
}

fun Fragment.getDimension(dimenRes: Int): Float {
    return resources.getDimension(dimenRes)
}

fun Fragment.getDrawableCompat(drawableId: Int): Drawable {
    // The !! turns a null drawable into a NullPointerException.
    return ContextCompat.getDrawable(requireContext(), drawableId)!!
}

fun Context.getDrawableCompat(drawableId: Int): Drawable {
    return ContextCompat.getDrawable(this, drawableId)!!
}

fun View.getDrawableCompat(drawableId: Int): Drawable {
    return ContextCompat.getDrawable(context, drawableId)!!
}

fun ViewBinding.getDrawableCompat(drawableId: Int): Drawable {
    return root.getDrawableCompat(drawableId)
}

fun ViewBinding.getPlurals(pluralsId: Int, quantity: Int, args: Any): String {
    // args fills a single format slot. An array passed here is still one argument and is not
    // spread.
    return root.context.resources.getQuantityString(pluralsId, quantity, args)
}

fun ViewBinding.getString(stringId: Int): String {
    return root.context.getString(stringId)
}

fun ViewBinding.getString(stringId: Int, args: Any): String {
    return root.context.getString(stringId, args)
}

