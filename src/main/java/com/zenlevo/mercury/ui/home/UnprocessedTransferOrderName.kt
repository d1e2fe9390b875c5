/*
 * Supplies the canonical Java class name of UnprocessedTransferOrder on invocation.
 */
package com.zenlevo.mercury.ui.home

import com.zenlevo.mercury.model.UnprocessedTransferOrder

object UnprocessedTransferOrderName : () -> String {
    override fun invoke(): String {
        return UnprocessedTransferOrder::class.java.canonicalName
    }
}
