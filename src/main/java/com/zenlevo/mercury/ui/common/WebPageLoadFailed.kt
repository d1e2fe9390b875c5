/*
 * Exception with an integer errorCode whose message overrides Exception's own.
 */
package com.zenlevo.mercury.ui.common

class WebPageLoadFailed(
    override val message: String,
    val errorCode: Int
) : Exception()
