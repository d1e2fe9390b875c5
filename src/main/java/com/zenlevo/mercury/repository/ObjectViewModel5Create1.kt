package com.zenlevo.mercury.repository

/**
 * Only objectId reaches the loader, so a null associatedId is fine here.
 */
suspend fun objectViewModel5Create1(loader: suspend RepoDep.(Long) -> ObjectWithDetails?, dep: RepoDep, objectId: Long, associatedId: Long?): ObjectWithDetails? = loader(dep, objectId)
