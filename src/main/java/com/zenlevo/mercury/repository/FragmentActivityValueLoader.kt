/*
 * Binds a RepoDep to a suspend loader so it runs argument-free; null passes through.
 */
package com.zenlevo.mercury.repository

class FragmentActivityValueLoader<Output: Any>(
    private val loader: suspend (RepoDep) -> Output?,
    private val dep: RepoDep
) {
    suspend operator fun invoke(): Output? {
        return loader.invoke(dep)
    }
}
