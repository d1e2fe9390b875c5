package com.zenlevo.mercury.repository

// The associated ID is ignored; this loader only takes the object ID.
public suspend fun <T : Any> keyedObjectLoadWithoutAssociatedId(
  loader: suspend (RepoDep, Long) -> T,
  dep: RepoDep,
  objectId: Long,
  associatedId: Long?,
): T = loader(dep, objectId)
