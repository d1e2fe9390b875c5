/*
 * Passes a picker result's data Intent, together with the given fragment, to a success callback.
 */
package com.zenlevo.mercury.ui.common

import android.content.Intent
import androidx.fragment.app.Fragment
import com.zenlevo.hermes.nav.ActivityResultByFragment

internal inline fun deliverVideoResult(
        matisseRes: ActivityResultByFragment,
        onSuccess: (fragment: Fragment, data: Intent) -> Unit,
        fragmentT: Fragment,
) {
    // When the result carries no data Intent, onSuccess is not called.
    matisseRes.result.data?.let {
        onSuccess(fragmentT, it)
    }
}
