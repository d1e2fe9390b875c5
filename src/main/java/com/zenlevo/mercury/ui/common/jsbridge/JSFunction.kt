/*
 * Describes a JS callback by id, parameter count and action. It parcels the callback for Android
 * and converts it to and from the text form "function:<id>:<paramsCount>". That text form leaves
 * out the action, so parseTPS takes the action separately.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import android.os.Parcel
import android.os.Parcelable

/**
 * JS function type definition for JS bridge call native method
 */
data class JSFunction(val id: Long, val paramsCount: Int, val action: String?) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order here must match the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeInt(paramsCount)
        dest.writeString(action)
    }

    fun toTps(): String {
        return "function:$id:$paramsCount"
    }

    class Creator : Parcelable.Creator<JSFunction> {
        override fun createFromParcel(parcel: Parcel): JSFunction {
            return JSFunction(parcel.readLong(), parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<JSFunction?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JSFunction> = Creator()

        // Parses the "function:<id>:<paramsCount>" form produced by toTps()
        @Throws(WebBridgeError::class)
        fun parseTPS(tps: String, action: String?): JSFunction {
            // For "function:7:2" the parts are function, 7 and 2, giving id 7 and paramsCount 2.
            // Extra parts are ignored, and non-numeric parts throw from toLong or toInt rather
            // than WebBridgeError.
            val list = tps.split(":")
            when {
                list[0] != "function" -> throw WebBridgeError("Not a function $tps")
                list.size < 3 -> throw WebBridgeError("Invalid tps $tps")
                else -> return JSFunction(list[1].toLong(), list[2].toInt(), action)
            }
        }
    }
}
