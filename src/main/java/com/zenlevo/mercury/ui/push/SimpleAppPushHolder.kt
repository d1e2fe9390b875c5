/*
 * Plain push banner item with one optional click callback. Each call to setOnBellClickListener
 * replaces the earlier callback.
 */
package com.zenlevo.mercury.ui.push

import android.view.View
import com.zenlevo.mercury.ui.common.AppPushMessage

class SimpleAppPushHolder(message: AppPushMessage) : AppPushHolder(message) {
    var mButtonClickListener: ((v: View, data: AppPushHolder) -> Unit)? = null

    fun setOnBellClickListener(listener: (v: View, data: AppPushHolder) -> Unit) {
        mButtonClickListener = listener
    }
}
