/*
 * Lets any adapter be launched through one contract type: the adapter builds the Intent, and the
 * result comes back as the raw code and Intent.
 */
package com.zenlevo.hermes.nav

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class ActivityResultContractTrampoline : ActivityResultContract<ActivityResultContractAdapter, Pair<Int, Intent?>>() {

    override fun createIntent(
        context: Context,
        input: ActivityResultContractAdapter
    ): Intent {
        return input.createIntent(context)
    }

    /**
     * Leaves the result unparsed, so any conversion happens after the result is returned.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Pair<Int, Intent?> {
        return Pair(first = resultCode, second = intent)
    }

}
