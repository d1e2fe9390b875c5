/*
 * Integer codes for sent, got and fee transaction categories.
 */
package com.zenlevo.mercury.model

object TxCategory {
    const val SENT = 1
    const val GOT = 2
    const val FEE = 3
}
