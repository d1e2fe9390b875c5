/*
 * Parcelable result of checking a link, carrying one rule code that is read against the constants
 * in Type.
 */
package com.zenlevo.mercury.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VerifyLinkResp(
    val ruleType: Int
) : Parcelable {

    object Type {
        const val RuleTypeUnknown = 0
        const val RuleTypeBlack = 1
        const val RuleTypeWhite = 2
        const val RuleTypePopularUnknown = 3
    }

}
