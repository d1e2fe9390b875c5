/*
 * Builds a ValueContent tied to the receiving coroutine scope and the given loader.
 */
@file:JvmName("ObjectViewModelKt")

package com.zenlevo.mercury.repository

import kotlinx.coroutines.CoroutineScope

inline fun <ValueT : Any> CoroutineScope.createValueContent(noinline loader: suspend () -> ValueT) =
        ValueContent(this, loader)
