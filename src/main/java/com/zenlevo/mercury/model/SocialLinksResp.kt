/*
 * Parcelable response holding an optional circle and an optional list of external social links,
 * both null by default.
 */
package com.zenlevo.mercury.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SocialLinksResp(
    val circleInfo: Circle? = null,
    val extSocialLinks: List<ExtSocialLink>? = null,
) : Parcelable {
}
