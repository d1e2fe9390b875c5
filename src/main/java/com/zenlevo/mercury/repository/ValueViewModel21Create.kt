/*
 * Same shape as valueViewModel16Create: runs the one-argument loader with the RepoDep and the
 * argument.
 */
package com.zenlevo.mercury.repository

@PublishedApi
internal suspend inline fun <T1, R> valueViewModel21Create(
    loader: suspend (RepoDep, T1) -> R,
    dep: RepoDep,
    arg1: T1,
): R = loader(dep, arg1)
