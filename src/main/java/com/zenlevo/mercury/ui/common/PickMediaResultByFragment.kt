package com.zenlevo.mercury.ui.common

import androidx.annotation.NavigationRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

data class PickMediaResultByFragment<T : Fragment>(
        val result: PickMediaResult,
        val fragment: T,
        @NavigationRes val destination: Int? = null
) {

    infix fun complete(onPick: (fragment: T, result: PickMediaResult) -> Unit) {
        // Runs onPick only once the fragment is resumed, and waits while the fragment is paused.
        fragment.lifecycleScope.launchWhenResumed {
            onPick(fragment, result)
        }
    }


}
