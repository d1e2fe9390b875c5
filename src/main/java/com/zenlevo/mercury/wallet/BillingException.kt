/*
 * Carries a billing failure as one of the Reason codes plus a separate underlying numeric code;
 * userCanceled tests for the cancel reason.
 */
package com.zenlevo.mercury.wallet

class BillingException(
  val reason: Int,
  val underlyingCode: Int,
  message: String,
) : Exception(message) {
  object Reason {
    const val USER_CANCELED = 1
    const val SERVICE_UNAVAILABLE = 2
    const val BILLING_FAILED = 3
    const val UNFINISHED = 4
    const val UNKNOWN = 5
    const val PRODUCT_MISSING = 10
  }

  val userCanceled: Boolean
    get() = reason == Reason.USER_CANCELED
}
