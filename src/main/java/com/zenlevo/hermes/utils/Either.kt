package com.zenlevo.hermes.utils

/**
 * A value that holds exactly one of two types, either Left or Right.
 */
sealed class Either<out L, out R> {
    data class Left<out L>(val value: L) : Either<L, Nothing>()
    data class Right<out R>(val value: R) : Either<Nothing, R>()
}
