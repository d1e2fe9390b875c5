/*
 * Turns window insets for the status bar, navigation bar and keyboard into padding values and
 * observable state for fragments. observeInset attaches a listener that writes a merged Insets
 * value into LiveData on each inset dispatch, and closeImeIfNeed reads that LiveData to decide
 * whether to hide the keyboard. calcBottomMargin, applyBarTo and applyBarAsPaddingTo work directly
 * on a WindowInsetsCompat passed in. Top values add the action bar height to the status bar inset.
 */
package com.zenlevo.mercury.utils

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.requireActionBarHeight
import com.zenlevo.hermes.utils.hideKeyboard

/**
 * Builds an InsetObserver that runs block with this fragment as receiver to get the view whose
 * nullable Insets are observed.
 */
internal fun <FragmentT : Fragment> FragmentT.inset(
    block: FragmentT.() -> View
): InsetObserver<FragmentT> = InsetObserver(fragment = this, block = block)

/**
 * Only one inset listener is held per view, so this replaces any earlier one on sender, and a null
 * listener removes it.
 */
internal fun Fragment.addWindowInsetsListener(sender: View, listener: OnApplyWindowInsetsListener?) {
    view
    ViewCompat.setOnApplyWindowInsetsListener(sender, listener)
}

/**
 * The returned LiveData holds null until the first inset dispatch reaches the listener.
 */
internal fun Fragment.observeInset(view: View): MutableLiveData<Insets?> = MutableLiveData<Insets?>().also {
    addWindowInsetsListener(
        view,
        OnApplyWindowInsetsListener { _, inset ->
            val top = inset.getInsets(WindowInsetsCompat.Type.statusBars()).top
            // Copying from the last value, or a default Insets on the first dispatch, keeps any
            // fields not set below.
            val curr = it.value ?: Insets()
            val bottom = inset.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            // The top adds the action bar height to the status bar, e.g. 24 + 56 = 80, while
            // imeShown is true whenever the keyboard inset is above zero.
            it.value = curr.copy(
                statusBarTop = top,
                bottom = bottom,
                top = top + this.requireActionBarHeight(),
                imeBottom = inset.getInsets(WindowInsetsCompat.Type.ime()).bottom,
                imeShown = inset.getInsets(WindowInsetsCompat.Type.ime()).bottom > 0
            )
            // The insets are returned unchanged.
            inset
        }
    )
}

/**
 * Keyboard height above the navigation bar, clamped at zero: ime 900 and nav 48 give 852, and ime
 * 0 with nav 48 gives -48, which becomes 0.
 */
internal fun calcBottomMargin(insetsCompat: WindowInsetsCompat): Int {
    val ime = insetsCompat.getInsets(WindowInsetsCompat.Type.ime()).bottom
    val nav = insetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
    return (ime - nav).let { if (it < 0) 0 else it }
}

/**
 * Returns true only when the last observed Insets reports the keyboard shown, after hiding it and
 * clearing focus; a null value returns false.
 */
internal fun NavFragment.closeImeIfNeed(mutableLiveData: LiveData<Insets?>, inputBox: View): Boolean {
    mutableLiveData.value?.let {
        if (it.imeShown) {
            hideKeyboard()
            inputBox.clearFocus()
            return true
        }
    }
    return false
}

/**
 * Left and right padding are kept; with a 24 status bar and a 56 action bar the top padding
 * becomes 80.
 */
internal fun NavFragment.applyBarTo(view: View, insetsCompat: WindowInsetsCompat) {
    val t = insetsCompat.getInsets(WindowInsetsCompat.Type.statusBars()).top
    val headerTop = t + requireActionBarHeight()
    val headerBottom = insetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom

    view.setPadding(view.paddingLeft, headerTop, view.paddingRight, headerBottom)
}

/**
 * Computes the same padding as applyBarTo.
 */
internal fun NavFragment.applyBarAsPaddingTo(view: View, insetsCompat: WindowInsetsCompat) {
    val t = insetsCompat.getInsets(WindowInsetsCompat.Type.statusBars()).top
    val headerTop = t + requireActionBarHeight()
    val headerBottom = insetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom

    view.setPadding(view.paddingLeft, headerTop, view.paddingRight, headerBottom)
}
