package com.zenlevo.mercury.repository

/**
 * Binds the loader to one RepoDep, so callers pass only ids.
 */
class ObjectViewModelCreator(
    private val loader: suspend RepoDep.(Long) -> Any,
    private val dep: RepoDep,
) {
    // Only the first id is handed to the loader; the second argument is ignored.
    suspend operator fun invoke(id: Long, secondId: Long?): Any {
        return loader.invoke(dep, id)
    }
}
