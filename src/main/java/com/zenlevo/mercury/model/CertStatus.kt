/*
 * Integer codes for certificate signing states, from unsigned (1) to valid (4).
 */
package com.zenlevo.mercury.model

object CertStatus {
    public const val notSign = 1
    public const val notVerified = 2
    public const val expired = 3
    public const val ok = 4
}
