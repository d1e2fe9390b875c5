package com.zenlevo.mercury.ui.common

import androidx.fragment.app.Fragment
import com.zenlevo.mercury.R

/**
 * False, after telling the user, when the container has been disabled; a missing container
 * passes.
 */
fun Fragment.checkContainerStatus(container: Container?): Boolean {
    if (container?.isObjectOrContentDisabled == true) {
        infoHud(R.string.chat_disabled)
        return false
    }
    return true
}

/**
 * The same check for callers that hold the fragment as an argument.
 */
@JvmName("checkContainerStatusOf")
fun checkContainerStatus(fragment: Fragment, container: Container?): Boolean =
    fragment.checkContainerStatus(container)
