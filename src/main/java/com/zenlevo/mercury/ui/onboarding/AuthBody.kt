/*
 * Bundles credentials, social-login tokens, profile details and a device identifier into one
 * immutable value, where any field left out keeps its empty, null or flag default. The
 * rawDeviceIdThree default is read from the companion's provider at each construction, so
 * setRawDeviceIdThreeProvider must run before instances that rely on that default.
 */
package com.zenlevo.mercury.ui.onboarding

import com.zenlevo.mercurymodel.Media

data class AuthBody(
    val authType: Int = 0,
    val purpose: Int = 0,
    val email: String = "",
    val password: String = "",
    val phoneNumber: String = "",
    val securityCode: String = "",
    val invitationCode: String = "",
    val secret: String = "",
    val nickname: String? = "",
    val tagLine: String? = "",
    val icon: Media? = null,
    val gender: Int? = null,
    val birthday: String = "",
    val school: String? = "",
    val contentRegion: Int? = null,
    val googleToken: String? = null,
    val twitterCode: String? = null,
    val twitterRedirectUri: String? = null,
    val requestToBeReactivated: Boolean = false,
    val facebookToken: String? = null,
    val countryCode: String? = null,
    val suggestedCountryCode: String? = null,
    val huaweiToken: String? = null,
    val ignoresDisabled: Boolean = true,
    val activateWallet: Boolean = true,
    val rawDeviceIdThree: String? = sRawDeviceIdThreeProvider?.invoke(),
    val joinFanCircle: Boolean? = null,
    val contentLanguages: List<String>? = null,
) {
    companion object {
        // Supplies the default rawDeviceIdThree; while unset, the default is null.
        private var sRawDeviceIdThreeProvider: (() -> String?)? = null

        /**
         * Each call replaces the earlier provider; already-built instances keep the value they
         * captured, and copy() reuses it unless overridden.
         */
        fun setRawDeviceIdThreeProvider(provider: () -> String?) { sRawDeviceIdThreeProvider = provider }
    }
}
