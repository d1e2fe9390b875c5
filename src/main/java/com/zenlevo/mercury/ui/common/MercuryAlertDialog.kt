/*
 * Dialog that, on back press, closes and runs each cancel handler in order, or does nothing when
 * there are none.
 */
package com.zenlevo.mercury.ui.common

import android.app.Dialog
import android.content.Context

class MercuryAlertDialog(context: Context, themeId: Int, private val cancelActions: List<AlertAction>): Dialog(context, themeId) {

	override fun onBackPressed() {
		if (cancelActions.isNotEmpty()) {
			super.onBackPressed()
			cancelActions.forEach {
				it.handler()
			}
		}
	}

}
