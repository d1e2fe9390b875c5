/*
 * Adapts a suspend loader taking RepoDep and one argument into a no-argument suspend call with
 * fixed inputs.
 */
package com.zenlevo.mercury.repository

class ValueViewModel2SuspendBlock2<T1, R : Any>(
    private val loader: suspend (RepoDep,T1) -> R,
    private val dep:RepoDep,
    private val arg1: T1): suspend () -> R {
    override suspend operator fun invoke(): R = loader(dep,arg1)

}
