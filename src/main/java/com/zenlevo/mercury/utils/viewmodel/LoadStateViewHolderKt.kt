/*
 * Extension that fills a TextView with a readable message for an ERROR load state and clears it
 * otherwise.
 */
@file:JvmName("LoadStateViewHolderKt")

package com.zenlevo.mercury.utils.viewmodel

import android.widget.TextView
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState
import com.zenlevo.mercury.ui.common.getHumanReadableMessage

fun TextView.binding_setLoadState(loadState: DeprecatedLoadState?) {
    // Any state other than ERROR, including null, yields a null message, which leaves the TextView
    // empty.
    val message = (loadState as? DeprecatedLoadState.ERROR)?.throwable?.getHumanReadableMessage(context)
    text = message
}
