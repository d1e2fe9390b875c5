/*
 * Runs loader with dep as receiver on key and returns its result.
 */
package com.zenlevo.mercury.repository

suspend fun keyedObjectLoad(loader: suspend RepoDep.(Long) -> Any?, dep: RepoDep, key: Long)
= loader(dep, key)
