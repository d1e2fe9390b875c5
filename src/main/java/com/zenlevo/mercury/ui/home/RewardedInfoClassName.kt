/*
 * Supplies the canonical Java class name of RewardedInfo on invocation.
 */
package com.zenlevo.mercury.ui.home

import com.zenlevo.mercury.model.RewardedInfo

object RewardedInfoClassName : () -> String {
    override fun invoke(): String {
        return RewardedInfo::class.java.canonicalName
    }
}
