/*
 * A DrawerLayout that publishes each set of window insets it receives through a read-only
 * LiveData, while DrawerLayout still applies them as usual.
 */
package com.zenlevo.hermes.nav

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.MutableLiveData
import com.zenlevo.hermes.utils.asLiveData

open class MercuryDrawerLayout : DrawerLayout {
    constructor(
            context: Context,
            attrs: AttributeSet?,
            defStyle: Int
    ) : super(context, attrs, defStyle)

    constructor(
            context: Context,
            attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
            context: Context
    ) : this(context, null, 0)

    private val _currentInsets = MutableLiveData<WindowInsets?>()
    val currentInset = _currentInsets.asLiveData()

    override fun onApplyWindowInsets(insets: WindowInsets?): WindowInsets {
        suggestedMinimumWidth
        // Setting value directly needs the main thread, where insets are dispatched, and active
        // observers see the raw insets, possibly null, before the superclass handles them.
        _currentInsets.value = insets
        return super.onApplyWindowInsets(insets)
    }
}
