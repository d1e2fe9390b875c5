/*
 * Opens the system share sheet from a fragment, sending the URL as plain text. It shows a spinner
 * briefly and routes any failure to the fragment's error handler.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import android.content.Intent
import androidx.fragment.app.Fragment
import com.zenlevo.hermes.nav.launchActivityAllResult
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.view.showSpinner

internal class NativeShareLauncher constructor(
    private val thisApply: Fragment,
    private val url: String
) {
    suspend fun shareText() {
        // The spinner ends right away, before the intent is built. It is ended again in the catch
        // path if building or launching the intent throws.
        val spinner = thisApply.showSpinner(timeoutMs = 500)
        try {
            spinner.end()
            val shareIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, url)
            }
            // The launcher lambda starts the activity for the request code it is given, and the
            // result callback ignores both values.
            thisApply.launchActivityAllResult(
                { requestCode -> launchActivityForResult(thisApply, shareIntent, requestCode) }
            ) { _, _ ->
            }
        } catch (e: Exception) {
            spinner.end()
            thisApply.handleError(e)
        }

    }

    /**
     * Starts the activity from the fragment and always returns true.
     */
    private fun launchActivityForResult(context: Fragment, intent: Intent, requestCode: Int): Boolean {
        context.startActivityForResult(intent, requestCode)
        return true
    }
}
