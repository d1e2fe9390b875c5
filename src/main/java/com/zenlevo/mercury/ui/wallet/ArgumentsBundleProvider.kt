/*
 * Supplies a fragment's arguments Bundle when called, substituting a new empty Bundle if none were
 * set.
 */
package com.zenlevo.mercury.ui.wallet

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsBundleProvider(
    private val fragment: Fragment
) : Function0<Bundle> {
    override fun invoke(): Bundle = fragment.arguments ?: Bundle()

}
