/*
 * Back-press callback that starts disabled, because false is passed to its constructor.
 */
package com.zenlevo.mercury.ui.home

import androidx.activity.OnBackPressedCallback

class BackPressCallback : OnBackPressedCallback(
        false
) {
    override fun handleOnBackPressed() {
    }
}
