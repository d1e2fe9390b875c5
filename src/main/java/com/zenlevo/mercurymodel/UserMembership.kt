/*
 * Holds a user's membership record and per-platform subscription entries, and derives answers from
 * them. isPrime gates findAutoRenewalInterval, and both vendor lookups fall back to the first
 * candidate entry when no vendor type matches.
 */
package com.zenlevo.mercurymodel

data class UserMembership(
    val uid: Long = 0L,
    val createdTime: Long = 0L,

    val membershipStatus: Int = 0,

    val expireTime: Long = 0L,
    val unclaimedGiftsCount: Int = 0,
    val currentOrFormerMember: Boolean = false,
    val lastExpiredTime: Long = 0L,
    val platformMembershipInfoList: List<PlatformInfo> = emptyList()
) {
    /**
     * Every status except 100 and 0 counts, so the default of 0 is not prime.
     */
    fun isPrime(): Boolean {
        return membershipStatus != 100
                && membershipStatus != 0
    }

    /**
     * Returns 0 when not prime or no entry has subscriptionStatus 1. Otherwise it prefers an
     * active entry for vendorType, else the first active one: for vendor 2 with active entries for
     * vendors 1 and 3, vendor 1's interval is returned.
     */
    fun findAutoRenewalInterval(vendorType: Int): Int {
        if (!isPrime()) return 0
        val activePlatforms = platformMembershipInfoList.filter {
            it.subscriptionStatus == 1
        }
        val platformInfo = activePlatforms.find {
            it.vendorType == vendorType
        } ?: activePlatforms.firstOrNull()
        return platformInfo?.renewalInterval ?: 0
    }

    /**
     * Unlike findAutoRenewalInterval, this ignores subscriptionStatus and returns null only for an
     * empty list.
     */
    fun findPlatformInfo(vendorType: Int): PlatformInfo? {
        return platformMembershipInfoList.find {
            it.vendorType == vendorType
        } ?: platformMembershipInfoList.firstOrNull()
    }

    /**
     * False for an empty list.
     */
    fun hasUsedFreeTrial(): Boolean {
        return platformMembershipInfoList.any { it.hasUsedTrial }
    }

    data class PlatformInfo(
        val vendorType: Int = 0,
        val subscriptionStatus: Int = 0,
        val renewalInterval: Int = 0,
        val tokenOrTxId: String? = null,
        val hasUsedTrial: Boolean = false
    )
}
