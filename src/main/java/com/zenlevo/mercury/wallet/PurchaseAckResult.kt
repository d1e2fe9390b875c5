/*
 * Outcome of a purchase flow: PENDING with no data, or DONE with mismatched-user info that may be
 * null.
 */
package com.zenlevo.mercury.wallet

import com.zenlevo.mercury.model.PurchasesAckResults

sealed class PurchaseAckResult {
  object PENDING : PurchaseAckResult()
  data class DONE(val mismatchedUser: PurchasesAckResults.MismatchUserInfo?) : PurchaseAckResult()
}
