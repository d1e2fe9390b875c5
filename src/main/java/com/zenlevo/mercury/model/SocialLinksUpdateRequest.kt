/*
 * Parcelable request carrying an optional fan circle id and one optional external social link,
 * both null by default.
 */
package com.zenlevo.mercury.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SocialLinksUpdateRequest(
    val fansCircleId: Long? = null,
    val extSocialLink: ExtSocialLink? = null
) : Parcelable {
}
