package com.zenlevo.mercury.ui.common.jsbridge

/**
 * Times are seconds as Double; null leaves the start or bound unset.
 */
data class DatePickerConfig(
    val components: List<Boolean>,
    val title: String? = null,
    val initialSeconds: Double? = null,
    val minSeconds: Double? = null,
    val maxSeconds: Double? = null
)
