package com.zenlevo.mercury.repository

// Runs the loader with the dependency as its receiver.
internal suspend fun <V, A> valueLoader10(loader: suspend A.() -> V, dep: A): V {
    // Exceptions thrown by the loader reach the caller unchanged, without wrapping.
    return loader(dep)
}
