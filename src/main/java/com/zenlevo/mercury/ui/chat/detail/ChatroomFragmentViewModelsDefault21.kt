/*
 * Wraps one fragment as a zero-argument function that returns that same fragment instance on every
 * call.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

/** Thin shim backing [ChatroomFragment]. */
class ChatroomFragmentViewModelsDefault21(
    private val thisViewModels: Fragment,
) : Lambda<Fragment>(0), () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
