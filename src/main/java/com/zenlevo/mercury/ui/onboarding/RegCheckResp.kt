/*
 * Holds the icon and nickname from a registration check; either may be absent.
 */
package com.zenlevo.mercury.ui.onboarding

import com.zenlevo.mercurymodel.Media

data class RegCheckResp(
    val icon: Media? = null,
    val nickname: String? = null
)
