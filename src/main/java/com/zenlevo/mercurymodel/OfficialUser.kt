/*
 * Groups fixed Long uid constants in one object.
 */
package com.zenlevo.mercurymodel

object OfficialUser {
    const val OfficialStoreUid = 188L
    const val ZOfficialProductionsUid = 102L
    const val ZUserProductionsUid = 103L
    const val ZPartnerProductionsUid = 104L
}
