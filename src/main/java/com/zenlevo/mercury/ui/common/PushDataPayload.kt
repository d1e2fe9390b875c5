/*
 * Parcelable carrier for push notification fields, all of them optional; fillParams copies the
 * telemetry-related ones into a TelemetryParamBuilder under their own param keys.
 */
package com.zenlevo.mercury.ui.common

import android.os.Parcelable
import com.zenlevo.hermes.telemetry.TelemetryParamBuilder
import kotlinx.parcelize.Parcelize

@Parcelize
data class PushDataPayload(
    val channel_id: String? = null,
    val body: String? = null,
    val title: String? = null,
    val sound: String? = null,
    val tag: String? = null,
    val image: String? = null,
    val cause: String? = null,
    val expId: String? = null,
    val expSilent: String? = null,
    val pushId: String? = null,
    val deepLinkPath: String? = null,
    val debug: String? = null,
    val richFormat: String? = null
) : Parcelable {
    /**
     * Null fields are skipped, so an absent value adds no param; channel_id, body, title, sound,
     * tag, image and richFormat are never sent.
     */
    fun fillParams(builder: TelemetryParamBuilder) {
        cause?.let { builder.param("cause", it) }
        expId?.let { builder.param("exp_id", it) }

        expSilent?.let { builder.param("exp_silent", it) }
        pushId?.let { builder.param("push_id", it) }

        deepLinkPath?.let { builder.param("link", it) }
        debug?.let { builder.param("debug", it) }
    }
}
