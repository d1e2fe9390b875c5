/*
 * Runs the suspending loader against dep and returns its result unchanged.
 */
package com.zenlevo.mercury.repository

internal suspend fun loadValueViewModelData(
    loader: suspend (RepoDep) -> Any?,
    dep: RepoDep,
): Any? = loader(dep)
