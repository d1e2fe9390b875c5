/*
 * Builds a ModelObject from its numeric object id.
 */
package com.zenlevo.mercurymodel

interface ModelObjectFactory {
    fun create(objectId: Long): ModelObject
}
