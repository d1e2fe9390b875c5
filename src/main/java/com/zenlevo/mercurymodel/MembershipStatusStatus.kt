/*
 * Membership codes: Off uses 100, set apart from Prime's 1 and PrimePlus's 2.
 */
package com.zenlevo.mercurymodel

object MembershipStatusStatus {
    const val Off = 100
    const val Prime = 1
    const val PrimePlus = 2
}
