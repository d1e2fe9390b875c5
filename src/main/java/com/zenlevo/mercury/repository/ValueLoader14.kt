package com.zenlevo.mercury.repository

// Runs the loader with the dependency as its receiver and the produced argument.
internal suspend fun <T, A, V> valueLoader14(loader: suspend T.(A) -> V, dep: T, arg1: A): V {
    // arg1 is passed through as given, including null, with no checks.
    return loader(dep, arg1)
}
