/*
 * Assembles one Moshi instance from three registered adapters; Moshi consults added factories and
 * adapters in the order they are added.
 */
package com.zenlevo.mercury.repository

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.zenlevo.mercury.rtc.RtmEventTypeAdapter

object MyMoshi {
    fun build(): Moshi {
        val mf = Moshi.Builder()
        mf.add(TypedAttachmentAdapterFactory())
        mf.add(KotlinJsonAdapterFactory())
        mf.add(RtmEventTypeAdapter())
        return mf.build()
    }
}
