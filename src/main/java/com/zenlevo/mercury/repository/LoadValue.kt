/*
 * Invokes the loader with the given RepoDep and returns its result unchanged.
 */
package com.zenlevo.mercury.repository

@PublishedApi
internal suspend inline fun <R> loadValue(
    loader: suspend (RepoDep) -> R,
    dep: RepoDep,
): R = loader(dep)
