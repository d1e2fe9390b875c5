package com.zenlevo.mercury.repository

// A missing associated ID is passed to the loader as 0.
public suspend fun <T : Any> keyedObjectLoadWithAssociatedId(
  loader: suspend (RepoDep, Long, Long) -> T,
  dep: RepoDep,
  objectId: Long,
  assocId: Long?,
): T = loader(dep, objectId, assocId ?: 0L)
