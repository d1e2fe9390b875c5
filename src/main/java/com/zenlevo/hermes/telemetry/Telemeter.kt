/*
 * Defines the telemetry contract, with empty default bodies for time, logDebugPage and
 * onReceiveAppsflyerConversionData. It also defines a parcelable, read-only parameter wrapper. The
 * block overloads of log, updateUserProperties and logError fill a new map through
 * TelemetryParamBuilder. They then call the ParamMap versions, so implementers override only
 * those.
 */
package com.zenlevo.hermes.telemetry

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.zenlevo.hermes.utils.toBundle

interface Telemeter {
    fun time(event: String) {
    }

    fun updateUserProperties(
        uid: Long,
        params: ParamMap,
    )

    fun logDebugPage(
        className: String,
        pageName: String?,
    ) { }

    fun onReceiveAppsflyerConversionData(data: Map<String, Any?>) {}

    fun setUserId(uid: Long?, maskedUid: String?, params: ParamMap?)

    fun logPageView(
        pageName: String,
        pageId: String?,
        params: ParamMap = ParamMap(),
    )

    fun log(
        event: String,
        params: ParamMap = ParamMap(),
    )

    fun logError(
        tag: String,
        params: ParamMap = ParamMap(),
        exception: Throwable?,
    )

    /**
     * Equality and hashCode depend only on the contents of the wrapped map, so two wrappers
     * holding the same entries compare equal.
     */
    class ParamMap(
        private val impl: Map<String, Any> = emptyMap(),
    ) : Parcelable {
        // Rebuilds the map from a parcel written by writeToParcel, passing a null class loader to
        // readMap.
        constructor(parcel: Parcel) : this(mutableMapOf<String, Any>().apply { parcel.readMap(this, null) })

        fun toMap(): Map<String, Any> = impl
        fun toMutableMap(): MutableMap<String, Any> = impl.toMutableMap()
        fun toBundle(): Bundle = impl.toBundle()
        // Converts each value with toString, so 3 becomes "3" and true becomes "true".
        fun toStringMap(): Map<String, String> = impl.entries.associate { (k, v) -> k to v.toString() }
        override fun equals(other: Any?): Boolean = (this === other) || (other is ParamMap && impl == other.impl)
        override fun hashCode() = impl.hashCode()
        fun forEach(action: (value: Map.Entry<String, Any>) -> Unit) = impl.forEach(action)
        val keys get() = impl.keys
        fun containsKey(key: String): Boolean = impl.containsKey(key)
        operator fun get(key: String) = impl[key]
        val isNotEmpty get() = impl.isNotEmpty()

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeMap(impl)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<ParamMap> {
            override fun createFromParcel(parcel: Parcel): ParamMap = ParamMap(parcel)

            override fun newArray(size: Int): Array<ParamMap?> = arrayOfNulls(size)
        }
    }

    /**
     * Runs the block against a new mutable map and then wraps that map; a key set twice keeps its
     * last value.
     */
    fun log(
        event: String,
        block: TelemetryParamBuilder.() -> Unit,
    ) = log(event, ParamMap(mutableMapOf<String, Any>().apply { block(TelemetryParamBuilder(this)) }))

    fun updateUserProperties(
        uid: Long,
        block: TelemetryParamBuilder.() -> Unit,
    ) = updateUserProperties(uid, ParamMap(mutableMapOf<String, Any>().apply { block(TelemetryParamBuilder(this)) }))

    fun logError(
        tag: String,
        exception: Throwable?,
        block: TelemetryParamBuilder.() -> Unit,
    ) = logError(tag, ParamMap(mutableMapOf<String, Any>().apply { block(TelemetryParamBuilder(this)) }), exception)
}
