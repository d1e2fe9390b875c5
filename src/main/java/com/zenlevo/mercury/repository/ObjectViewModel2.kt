package com.zenlevo.mercury.repository

import kotlin.jvm.internal.Intrinsics

object ObjectViewModel2 : Function0<String>{
    override fun invoke(): String {
        // Depends on a reified type parameter, so it only works when inlined.
        Intrinsics.throwUndefinedForReified()
        // Only satisfies the String return type; the call above throws first.
        throw NullPointerException()
    }
}
