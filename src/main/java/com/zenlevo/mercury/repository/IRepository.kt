package com.zenlevo.mercury.repository

/**
 * What the value delegates' loaders build: the suspend source a value view model loads its value
 * from.
 */
typealias IRepository<ValueT> = suspend () -> ValueT

/**
 * What the object delegates' loaders build: the suspend source an object view model loads its
 * object from, by object id and associated id.
 */
typealias IObjectRepository<ObjectT> = suspend (Long, Long?) -> ObjectT
