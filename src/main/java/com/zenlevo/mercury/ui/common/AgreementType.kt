/*
 * Gives agreement types their integer codes and builds a boolean preference key for each type.
 */
package com.zenlevo.mercury.ui.common

import com.zenlevo.hermes.utils.PrefStore

object AgreementType {
    const val USER = 0
    const val CIRCLE_ADMIN = 1
    const val GROUP_CHAT_ADMIN = 2
    const val PARTY_ADMIN = 3



    /**
     * For example, type 2 gives the key AgreementHasShown_2.
     */
    fun getAgreementKey(type: Int) = PrefStore.Key<Boolean>("AgreementHasShown_$type")
}
