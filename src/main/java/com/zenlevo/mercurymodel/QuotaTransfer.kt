/*
 * Holds a quota amount and type for an object, with optional thread and role ids.
 */
package com.zenlevo.mercurymodel

class QuotaTransfer(
    val quotaType: Int,
    val objectId: Long,
    val objectType: Int,
    val quota: Int,
    val threadId: Long? = null,
    val roleId: Long? = null
) {

}
