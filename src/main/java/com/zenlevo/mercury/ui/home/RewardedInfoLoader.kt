/*
 * Loads RewardedInfo by suspending on the client held in the given RepoDep.
 */
package com.zenlevo.mercury.ui.home

import com.zenlevo.mercury.model.RewardedInfo
import com.zenlevo.mercury.repository.RepoDep

class RewardedInfoLoader {
    suspend operator fun invoke(dep: RepoDep): RewardedInfo {
        return dep.client.rewardedInfo()
    }
}
