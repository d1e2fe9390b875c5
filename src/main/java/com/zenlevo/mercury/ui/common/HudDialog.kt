/*
 * Dialog that ignores back presses unless backButtonEnabled is true.
 */
package com.zenlevo.mercury.ui.common

import android.app.Dialog
import android.content.Context

class HudDialog(context: Context, themeId: Int): Dialog(context, themeId) {

    /**
     * False by default, so back never dismisses a new dialog.
     */
    var backButtonEnabled: Boolean = false

    override fun onBackPressed() {
        if (backButtonEnabled) super.onBackPressed()
    }

}
