package com.zenlevo.mercury.model

/**
 * Int codes rather than an enum, so they fit Int fields such as txAmountType.
 */
object TransactionAmountType {
    const val ADD = 1 //재화를 더해준 경우
    const val MINUS = 2 //재화를 뺀 경우
}
