/*
 * Binds a RepoDep and three arguments to a suspend loader.
 */
package com.zenlevo.mercury.repository

class ValueViewModelLoaderWithThreeArgs<Arg1, Arg2, Arg3, Output>(
    private val loader: suspend (RepoDep, Arg1, Arg2, Arg3) -> Output,
    private val dep: RepoDep,
    private val arg1: Arg1,
    private val arg2: Arg2,
    private val arg3: Arg3
) {
    /**
     * Not marked operator, so callers must call invoke() explicitly; the result is widened to
     * Output?.
     */
    suspend fun invoke(): Output? {
        return loader.invoke(dep, arg1, arg2, arg3)
    }
}
