/*
 * Sealed result: either NoOp, with no value, or Done, carrying res.
 */
package com.zenlevo.hermes.utils

sealed class ResultOrNoOp<out ResultT> {
    class NoOp<ResultT> : ResultOrNoOp<ResultT>()
    class Done<ResultT>(val res: ResultT) : ResultOrNoOp<ResultT>()
}
