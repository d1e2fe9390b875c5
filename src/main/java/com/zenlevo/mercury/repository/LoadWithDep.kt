/*
 * Runs the suspending loader on the dependency and returns its result unchanged.
 */
package com.zenlevo.mercury.repository

suspend fun loadWithDep(loader: suspend (RepoDep) -> Any?, dep: RepoDep): Any? {
    return loader(dep)
}
