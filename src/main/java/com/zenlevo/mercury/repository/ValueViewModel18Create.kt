/*
 * Calls the two-argument loader with the RepoDep and both arguments, and returns its result.
 */
package com.zenlevo.mercury.repository

@PublishedApi
internal suspend inline fun <T1, T2, R> valueViewModel18Create(
    loader: suspend (RepoDep, T1, T2) -> R,
    dep: RepoDep,
    arg1: T1,
    arg2: T2,
): R = loader(dep, arg1, arg2)
