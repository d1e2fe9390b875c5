package com.zenlevo.mercury.repository

class ValueViewModel2SuspendBlock2<T1, R:ContentHolder>(
    private val loader: suspend (RepoDep,T1) -> ResultPrep<R>,
    private val dep:RepoDep,
    private val arg1: T1): suspend () -> ResultPrep<R> {
    /**
     * Each call runs loader again with the same captured dep and argument.
     */
    override suspend operator fun invoke(): ResultPrep<R> = loader(dep,arg1)

}
