/*
 * Returns the second-party vendor code, which is always VendorType.googlePlay.
 */
package com.zenlevo.mercury.model

fun getCurrentSecondPartyVendor(): Int {
    return VendorType.googlePlay
}
