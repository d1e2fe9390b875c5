/*
 * Holds an integer order-type constant, with 3 marking other orders.
 */
package com.zenlevo.mercury.ui.wallet

object OrderType {
    /**
     * 其它
     */
    const val OTHER_ORDER = 3

}
