/*
 * An InsetLayout that records each WindowInsets it is given and publishes the latest through
 * read-only LiveData, so observers can react to inset changes.
 */
package com.zenlevo.mercury.utils

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenlevo.hermes.nav.InsetLayout
import com.zenlevo.hermes.utils.asLiveData

class ViewPagerInsetLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0, defStyleRes: Int = 0
) : InsetLayout(
    context, attrs, defStyle, defStyleRes
) {
    private val _currentInsets = MutableLiveData<WindowInsets>()
    val currentInset: LiveData<WindowInsets> = _currentInsets.asLiveData()

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Stored before delegating; setValue needs the main thread, where inset dispatch runs.
        _currentInsets.value = insets
        return super.onApplyWindowInsets(insets)
    }
}
