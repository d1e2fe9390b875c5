/*
 * Builds MercuryAlert dialogs from string resources or plain strings and turns button taps into
 * coroutine results. Each alert creates a CompletableDeferred, wires each button callback to
 * complete it with a value, shows the alert, then either returns the Deferred (notices) or
 * suspends on await (yes/cancel questions). Int overloads resolve resources with getString and
 * delegate to the String overloads. Fragment overloads forward to requireContext(), so they must
 * be called while the fragment is attached.
 */
package com.zenlevo.mercury.ui.common

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.zenlevo.mercury.R
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

fun Context.alertNotice(@StringRes message: Int, @StringRes okTitle: Int = R.string.ok): Deferred<Unit> = alertNotice(getString(message), getString(okTitle))

fun Context.alertNotice(message: String, @StringRes okTitle: Int = R.string.ok): Deferred<Unit> = alertNotice(message, getString(okTitle))

/**
 * Returns without waiting; the Deferred completes with Unit only when the ok button's callback
 * runs, so callers may await it or drop it.
 */
fun Context.alertNotice(message: String, okTitle: String): Deferred<Unit> {
	val result = CompletableDeferred<Unit>()
	MercuryAlert(this).run {
		title = message
		addCancelAction(okTitle) { result.complete(Unit) }
		show()
	}
	return result
}

suspend fun Context.alertAreYouSure(@StringRes message: Int, @StringRes sureTitle: Int = R.string.yes, @StringRes cancelTitle: Int = R.string.cancel): Boolean {
	return alertAreYouSure(getString(message), getString(sureTitle), getString(cancelTitle))
}
/**
 * Cancel completes the result with false and the destructive action with true, so the caller gets
 * the user's choice as a Boolean.
 */
suspend fun Context.alertAreYouSure(
	message: String,
	sureTitle: String,
	cancelTitle: String
): Boolean {
	val result = CompletableDeferred<Boolean>()
	MercuryAlert(this).run {
		title = message
		addCancelAction(cancelTitle) { result.complete(false) }
		addDestructiveAction(sureTitle) { result.complete(true) }
		show()
	}
	// Suspends the calling coroutine until one of the two button callbacks has completed the
	// result.
	return result.await()
}

/**
 * Drops the returned Deferred, for callers that never need to know when the notice was closed.
 */
fun Fragment.alertNoticeNoResult(@StringRes message: Int, @StringRes okTitle: Int = R.string.ok) {
    requireContext().alertNotice(message, okTitle)
}

fun Fragment.alertNotice(@StringRes message: Int, @StringRes okTitle: Int = R.string.ok): Deferred<Unit> {
    return requireContext().alertNotice(message, okTitle)
}
fun Fragment.alertNotice(message: String, okTitle: String): Deferred<Unit> {
    return requireContext().alertNotice(message, okTitle)
}

suspend fun Fragment.alertAreYouSure(@StringRes message: Int, @StringRes sureTitle: Int = R.string.yes, @StringRes cancelTitle: Int = R.string.cancel): Boolean {
    return requireContext().alertAreYouSure(message, sureTitle, cancelTitle)
}
suspend fun Fragment.alertAreYouSure(message: String, sureTitle: String, cancelTitle: String): Boolean {
    return requireContext().alertAreYouSure(message, sureTitle, cancelTitle)
}

//Returns true if yes was pressed, and false if cancel was pressed
suspend fun Fragment.alertYesOrCancel(@StringRes message: Int, @StringRes yesTitle: Int = R.string.yes, @StringRes cancelTitle: Int = R.string.cancel, cancelPreferred: Boolean? = null): Boolean {
    return requireContext().alertYesOrCancel(message, yesTitle, cancelTitle, cancelPreferred)
}

//Returns true if yes was pressed, and false if cancel was pressed
suspend fun Fragment.alertYesOrCancel(message: String, @StringRes yesTitle: Int = R.string.yes, @StringRes cancelTitle: Int = R.string.cancel): Boolean {
    // Forwards to the Context overload that takes no cancelPreferred, so the cancel action is
    // always added as preferred.
    return requireContext().alertYesOrCancel(message, yesTitle, cancelTitle)
}

//Returns true if yes was pressed, and false if cancel was pressed
suspend fun Context.alertYesOrCancel(message: String, @StringRes yesTitle: Int = R.string.yes, @StringRes cancelTitle: Int = R.string.cancel): Boolean = alertYesOrCancel(null, message, getString(yesTitle), getString(cancelTitle))

//Returns true if yes was pressed, and false if cancel was pressed
suspend fun Context.alertYesOrCancel(@StringRes message: Int, @StringRes yesTitle: Int = R.string.yes, @StringRes cancelTitle: Int = R.string.cancel, cancelPreferred: Boolean? = null): Boolean = alertYesOrCancel(null, getString(message), getString(yesTitle), getString(cancelTitle), cancelPreferred)

/**
 * Unlike alertAreYouSure, the confirming button is a plain action rather than a destructive one,
 * and cancelPreferred lets callers set the cancel button's preferred flag.
 */
suspend fun Context.alertYesOrCancel(title: String?, message: String, yesTitle: String, cancelTitle: String, cancelPreferred: Boolean? = null): Boolean {
    val result = CompletableDeferred<Boolean>()
    val alert = MercuryAlert(this)
    // Without a title, the message is shown as the title.
    if (title == null) {
        alert.title = message
    } else {
        alert.title = title
        alert.message = message
    }
    alert.addAction(yesTitle) { result.complete(true) }
    // A null cancelPreferred keeps addCancelAction's default, preferred.
    alert.addCancelAction(cancelTitle, preferred = cancelPreferred ?: true) { result.complete(false) }

    alert.show()
    return result.await()
}

/**
 * Has an empty body, so calling it on an alert's Deferred neither awaits nor changes it.
 */
fun Deferred<Unit>.passthrough() {}
