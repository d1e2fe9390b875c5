package com.zenlevo.mercury.ui.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import com.zenlevo.hermes.utils.screenDisplay
import com.zenlevo.mercury.R

/**
 * Screen height minus the visible frame's bottom. For example, a 2400 px screen with frame top 0
 * and height 2274 gives 126. Any exception gives 0.
 */
fun Activity.getNavigationBarHeight(): Int {
    try {
        val rect = Rect()
        window.decorView.getWindowVisibleDisplayFrame(rect)
        return screenDisplay().heightPixels - (rect.top + rect.height())
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return 0
}

/**
 * startActivity throws ActivityNotFoundException if nothing handles the built URL.
 */
fun Context.openGooglePlay() {
    startActivity(
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse(getString(R.string.google_play_url_format, packageName))
        )
    )
}
