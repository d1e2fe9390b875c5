/*
 * Calls loader on dep with objectId alone; associatedId is not passed on.
 */
package com.zenlevo.mercury.repository

import com.zenlevo.mercurymodel.ModelObject

suspend fun objectLoadWithoutAssociatedId(loader: suspend RepoDep.(Long) -> ModelObject?, dep: RepoDep, objectId: Long, associatedId: Long?): ModelObject? = loader(dep, objectId)
