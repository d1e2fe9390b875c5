/*
 * Holds an IV and its ciphertext as byte arrays; equals, hashCode and toString are overridden
 * because the generated data-class versions would compare arrays by identity.
 */
package com.zenlevo.mercurysafe

data class Secret(val iv: ByteArray, val encrypted: ByteArray) {

    // Arrays are compared, hashed and printed by content.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Secret

        if (!iv.contentEquals(other.iv)) return false
        if (!encrypted.contentEquals(other.encrypted)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = iv.contentHashCode()
        // Combines both content hashes with the usual 31 multiplier, so equal secrets always hash
        // alike.
        result = 31 * result + encrypted.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "Secret(iv=" + iv.contentToString() + ", encrypted=" + encrypted.contentToString() + ")"
    }
}
