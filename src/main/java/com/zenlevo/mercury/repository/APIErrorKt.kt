/*
 * Extensions test whether a throwable is an APIException whose code matches one given code or any
 * in a list.
 */
package com.zenlevo.mercury.repository

fun Throwable.isAPIError(code: Int) : Boolean {
    return this is APIException && this.code == code
}

fun Throwable.isOneOfAPIError(code: List<Int>) : Boolean {
    return this is APIException && code.contains(this.code)
}
