/*
 * Adapts a suspend loader into a no-argument suspend call by binding a RepoDep and two fixed
 * arguments.
 */
package com.zenlevo.mercury.repository

class ValueViewModelSuspendBlock8<T1, T2, R : Any>(
    private val loader: suspend (RepoDep,T1,T2) -> R,
    private val dep: RepoDep,
    private val arg1: T1, private val arg2: T2): suspend () -> R {
    override suspend operator fun invoke(): R = loader(dep,arg1,arg2)

}
