/*
 * Runs the suspending loader with the dependency and one extra argument, returning its result.
 */
package com.zenlevo.mercury.repository

suspend fun loadWithDepAndArg(loader: suspend (RepoDep, Any?) -> Any?, dep: RepoDep, arg1: Any?): Any? {
    return loader(dep, arg1)
}
