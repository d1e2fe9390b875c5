package com.zenlevo.mercury.repository

/**
 * associatedId must be non-null here; a null throws NullPointerException.
 */
suspend fun objectViewModel3Create1(loader: suspend RepoDep.(parent: Long, self: Long) -> ObjectWithDetails?, dep: RepoDep, objectId: Long, associatedId: Long?): ObjectWithDetails? = loader(dep, objectId, associatedId!!)
