package com.zenlevo.mercury.ui.common

/**
 * The user's extra settings as the server keeps them (/v1/users/extra-info). Switches are sent as
 * 1 or 0; a null field is left out of an update.
 */
data class UserExtraInfo(
    val pushEnabled: Int? = null,
    val widgetEnabled: Int? = null,
    val bioAuthSwitch: Int? = null,
    val agreementVersion: Int? = null,
    val lastReadAgreementVersion: Int? = null,
    val ignoreReviewMode: Boolean? = null,
)
