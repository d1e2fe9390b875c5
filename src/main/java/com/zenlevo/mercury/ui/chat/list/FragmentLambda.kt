/*
 * A zero-argument function that returns the fragment it was built with, unchanged, on every call.
 */
package com.zenlevo.mercury.ui.chat.list

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentLambda(private val thisViewModels:Fragment): Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke() : Fragment{
        return {
                thisViewModels
        }()
    }
}
