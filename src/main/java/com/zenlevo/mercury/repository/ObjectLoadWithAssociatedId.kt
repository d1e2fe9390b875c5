/*
 * Calls loader on dep with objectId, then associatedId; a null associatedId throws
 * NullPointerException.
 */
package com.zenlevo.mercury.repository

import com.zenlevo.mercurymodel.ModelObject

suspend fun objectLoadWithAssociatedId(loader: suspend RepoDep.(parent: Long, self: Long) -> ModelObject?, dep: RepoDep, objectId: Long, associatedId: Long?): ModelObject? = loader(dep, objectId, associatedId!!)
