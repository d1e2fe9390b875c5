/*
 * An adapter builds an Intent from a Context and later handles a raw result code and Intent for a
 * fragment. Wrap does both through any typed ActivityResultContract, using a fixed input.
 */
package com.zenlevo.hermes.nav

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment

interface ActivityResultContractAdapter {
    fun createIntent(context: Context): Intent
    fun handleResult(
        resultCode: Int,
        data: Intent?,
        fragment: Fragment
    )

    class Wrap<F: Fragment, I, O>(
        private val contract: ActivityResultContract<I, O>,
        private val input: I,
        private val receiver: F.(O) -> Unit
    ) : ActivityResultContractAdapter {

        override fun createIntent(context: Context): Intent = contract.createIntent(context, input)

        override fun handleResult(
            resultCode: Int,
            data: Intent?,
            fragment: Fragment
        ) {
            // Turns the raw code and data into O with the wrapped contract, then runs receiver on
            // the fragment cast to F; because F is erased, that cast is unchecked here.
            @Suppress("UNCHECKED_CAST")
            receiver.invoke(fragment as F, contract.parseResult(resultCode, data))
        }
    }
}
