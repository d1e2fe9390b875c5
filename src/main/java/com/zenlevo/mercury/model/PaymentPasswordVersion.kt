/*
 * Integer codes telling a normal payment password apart from a recovery phrase.
 */
package com.zenlevo.mercury.model

object PaymentPasswordVersion {
    /**  普通密码 */
    const val Normal = 1

    /**  助记词 */
    const val RecoveryPhrase = 2
}
