/*
 * Returns the fragment's arguments, or a fresh empty Bundle when none were set, so the result is
 * never null.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProducer(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle {
        return fragment.arguments ?: kotlin.run { Bundle() }
    }
}
