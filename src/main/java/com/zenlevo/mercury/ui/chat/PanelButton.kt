/*
 * Sealed button type sharing a resource id, weight and rawRes flag; Func carries a two-argument
 * callback, while Panel carries a ChatAction, a Bundle of arguments and a Fragment class.
 */
package com.zenlevo.mercury.ui.chat

import android.os.Bundle
import androidx.fragment.app.Fragment

sealed class PanelButton(val res: Int, val weight: Float = 1f, val rawRes: Boolean = false) {

    class Func(
        res: Int,
        weight: Float = 1f,
        rawRes: Boolean = false,
        val block: (Any?, Any?) -> Unit
    ) : PanelButton(res, weight, rawRes)

    class Panel(
        val action: ChatAction,
        val args: Bundle,
        val fragmentClass: Class<out Fragment>,
        res: Int,
        weight: Float = 1f,
        rawRes: Boolean = false
    ) : PanelButton(res, weight, rawRes)
}
