/*
 * Unwraps ResultOrNoOp values: a NoOp becomes null or a new NoOp, and a Done yields its result or
 * its inner result.
 */
package com.zenlevo.hermes.utils

fun <ResultT> ResultOrNoOp<ResultT?>.getOrNull() = when (this) {
        is ResultOrNoOp.Done -> this.res
        is ResultOrNoOp.NoOp -> {
            null
        }
    }

fun <ResultT> ResultOrNoOp<ResultOrNoOp<ResultT>>.flatten() : ResultOrNoOp<ResultT> {
    return when (this) {
        is ResultOrNoOp.Done -> {
            this.res
        }
        is ResultOrNoOp.NoOp -> {
            ResultOrNoOp.NoOp()
        }
    }
}
