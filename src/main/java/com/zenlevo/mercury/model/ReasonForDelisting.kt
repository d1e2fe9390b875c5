/*
 * Two int constants, 0 and 1, grouped under one object.
 */
package com.zenlevo.mercury.model

object ReasonForDelisting {
    const val Manual = 0
    const val SoldOut = 1
}
