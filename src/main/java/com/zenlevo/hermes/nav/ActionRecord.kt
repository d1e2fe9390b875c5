package com.zenlevo.hermes.nav

import android.os.Parcelable
import com.zenlevo.hermes.telemetry.Telemeter

/**
 * Implementations must also provide a CREATOR, as any Parcelable does.
 */
interface ActionRecord: Parcelable {
    val paramMap: Telemeter.ParamMap
    val liteInfoString: String
}
