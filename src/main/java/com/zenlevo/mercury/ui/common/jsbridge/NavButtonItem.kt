/*
 * Pairs a navigation button description with its JSFunction.
 */
package com.zenlevo.mercury.ui.common.jsbridge

data class NavButtonItem(
    val button: NavButtonDesc,
    val action: JSFunction
)
