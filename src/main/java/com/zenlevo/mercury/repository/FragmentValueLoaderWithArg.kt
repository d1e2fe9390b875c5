/*
 * Binds a RepoDep and one argument to a suspend loader, run later without parameters.
 */
package com.zenlevo.mercury.repository

class FragmentValueLoaderWithArg<Arg, Output>(
    private val loader: suspend (RepoDep, Arg) -> Output,
    private val dep: RepoDep,
    private val arg1: Arg
) {
    suspend operator fun invoke(): Output {
        return loader.invoke(dep, arg1)
    }
}
