/*
 * Extension functions that show HUDs from activities and fragments. showProgress builds a
 * MercuryProgressHud, shows it at once and returns it for the caller to dismiss. showSpinner
 * builds a MercurySpinnerHud and does not show it itself. Instead it passes the HUD's show and
 * dismiss calls, with a timeout defaulting to 200 ms, to a DelayableActionImpl bound to a
 * lifecycle owner.
 */
package com.zenlevo.mercury.ui.common.view

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import com.zenlevo.hermes.utils.DelayableAction
import com.zenlevo.hermes.utils.DelayableActionImpl
import com.zenlevo.hermes.utils.NulloptAction
import com.zenlevo.mercury.R
import com.zenlevo.mercury.ui.common.MercuryProgressHud
import com.zenlevo.mercury.ui.common.MercurySpinnerHud

fun Activity.showProgress(@StringRes title: Int = 0): MercuryProgressHud {
    val spinnerHud = MercuryProgressHud(this);

    spinnerHud.title = title;
    spinnerHud.show();

    return spinnerHud
}

fun ComponentActivity.showSpinner(
    @StringRes titleRes: Int = 0,
    timeoutMs: Long = 200,
    showCancelButton: Boolean = false
): DelayableAction {
    val hud = MercurySpinnerHud(this);

    // A title resource of 0 means no title, so the HUD gets an empty title.
    if (titleRes != 0) {
        hud.setTitle(getString(titleRes))
    } else {
        hud.setTitle("")
    }

    hud.showCancelButton = showCancelButton

    return DelayableActionImpl(this,
        timeoutMs,
        { hud.show() },
        { hud.dismiss() },
        hud.title)
}

fun Fragment.showProgress(@StringRes titleRes: Int = 0): MercuryProgressHud {
    val spinnerHud = MercuryProgressHud(requireContext(), titleRes);

    spinnerHud.show();

    return spinnerHud
}

fun Fragment.showSpinner(
    @StringRes titleRes: Int = 0,
    timeoutMs: Long = 200,
    theme: Int = R.style.MercuryHud,
    showCancelButton: Boolean = false,
): DelayableAction {
    // viewLifecycleOwner throws while the fragment has no view, so this case returns an action
    // that does nothing instead.
    if (view == null) {
        // The fragment's view has not been created yet. In this case we can do nothing
        return NulloptAction()
    }

    val hud = MercurySpinnerHud(requireContext(), theme);

    if (titleRes != 0) {
        hud.setTitle(getString(titleRes))
    } else {
        hud.setTitle("")
    }

    hud.showCancelButton = showCancelButton

    // Binding to the view lifecycle rather than the fragment ties the action to the fragment's
    // view.
    return DelayableActionImpl(viewLifecycleOwner,
        timeoutMs,
        { hud.show() },
        { hud.dismiss() },
        hud.title)
}
