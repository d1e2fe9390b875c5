/*
 * Runs onSingleClick through a FrequencyControl keyed by the clicked view's id.
 */
package com.zenlevo.hermes.utils

import android.view.View

abstract class OnceClickListener() : View.OnClickListener {
    override fun onClick(v: View) {
        FrequencyControl(v.id.toLong()) { onSingleClick(v) }.execute()
    }

    abstract fun onSingleClick(v: View)
}
