package com.zenlevo.mercury.ui.common

import android.content.Intent
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope

internal class PickLocalAudioSuccess(
    private val onSuccess: (Fragment, Intent) -> Unit,
    private val fragment: Fragment,
    private val data: Intent
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        this.onSuccess(fragment, data)
    }
}
