/*
 * Pairs a required spec string with an optional flow string.
 */
package com.zenlevo.mercury.ui.app

data class PageSpecAndFlow(
    val spec: String,
    val flow: String?
)
