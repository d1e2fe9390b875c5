/*
 * Wraps a single layout-change listener in a data class so it can be passed around.
 */
package com.zenlevo.mercury.ui.common.view

import android.view.View

data class ViewListenersForImage(
    val onLayout: View.OnLayoutChangeListener
)
