/*
 * Collects an alert's title, message and buttons before it is shown, turning string resources into
 * text through the held context. Ordinary, countdown, preferred and destructive actions go into
 * actions, and cancel actions go into cancelActions. Each button's colour is read from R.color
 * when the button is added. Both lists keep insertion order, and nothing stops duplicates.
 */
package com.zenlevo.mercury.ui.common

import android.content.Context
import androidx.annotation.StringRes
import com.zenlevo.hermes.utils.getColorCompat
import com.zenlevo.mercury.R

open class MercuryAlertBase(val context: Context) {
	var title: String? = null
	var message: String? = null

	val actions = mutableListOf<AlertAction>()
	/**
	 * These are kept apart from actions; MercuryAlertDialog takes a list like this one and runs it
	 * on back press.
	 */
	val cancelActions = mutableListOf<AlertAction>()

	fun addAction(title: String, preferred: Boolean = true, handler: () -> Unit) {
		actions.add(AlertAction(title, context.getColorCompat(R.color.alert_button), false, preferred, null, handler, null))
	}
	fun addAction(@StringRes titleRes: Int, preferred: Boolean = true, handler: () -> Unit) = addAction(context.resources.getString(titleRes), preferred, handler)

	/**
	 * This is the only builder that passes a duration and a timeout callback; every other builder
	 * passes null for both.
	 */
	fun addActionWithCountDown(title: String, preferred: Boolean = true, duration: Long, handler: () -> Unit, doWhenTimeout: () -> Unit){
		actions.add(AlertAction(title, context.getColorCompat(R.color.alert_button), false, preferred, duration, handler, doWhenTimeout))
	}
	fun addPreferredAction(title: String, preferred: Boolean = true, handler: () -> Unit) {
		actions.add(AlertAction(title, context.getColorCompat(R.color.alert_button), true, preferred, null, handler, null))
	}

	fun addPreferredAction(@StringRes titleRes: Int, preferred: Boolean = true, handler: () -> Unit) = addPreferredAction(context.resources.getString(titleRes), preferred, handler)

	fun addCancelAction(title: String, preferred: Boolean = true, countDown: Boolean? = null, cdWhenFinish: (() -> Unit)? = null) {
		// A null or false countDown both store false in the third slot. A missing cdWhenFinish
		// becomes an empty lambda, so the stored handler is never null.
		cancelActions.add(AlertAction(title, context.getColorCompat(R.color.alert_button), countDown == true, preferred, null, cdWhenFinish ?: {}, null))
	}
	fun addCancelAction(@StringRes titleRes: Int = R.string.cancel, preferred: Boolean = true, countDown: Boolean? = null, cdWhenFinish: (() -> Unit)? = null) = addCancelAction(context.resources.getString(titleRes), preferred, countDown, cdWhenFinish)

	fun addDestructiveAction(title: String, preferred: Boolean = true, handler: () -> Unit) {
		actions.add(AlertAction(title, context.getColorCompat(R.color.destructive), false, preferred, null, handler, null))
	}

	fun addDestructiveAction(@StringRes titleRes: Int, preferred: Boolean = true, handler: () -> Unit) = addDestructiveAction(context.resources.getString(titleRes), preferred, handler)

	fun addCancelAction(action: AlertAction) {
		cancelActions.add(action)
	}

	fun addAction(action: AlertAction) {
		actions.add(action)
	}

	fun setTitleRes(@StringRes titleRes: Int) {
		title = context.resources.getString(titleRes)
	}

	fun setMessageRes(@StringRes messageRes: Int) {
		message = context.resources.getString(messageRes)
	}
}
