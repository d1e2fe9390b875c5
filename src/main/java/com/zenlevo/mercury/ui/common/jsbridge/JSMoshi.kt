/*
 * Builds two shared Moshi instances: jsMoshi for bridge payloads, and jsMoshiForMap, which
 * registers JSNUMBER_ADAPTER for Double so that untyped numbers decode as Int, Long or Double.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import com.zenlevo.mercury.repository.TypedAttachmentAdapterFactory
import com.zenlevo.mercury.rtc.RtmEventTypeAdapter


val jsMoshi = Moshi.Builder()
        .apply {
            add(JSFunctionAdapter())
            add(TypedAttachmentAdapterFactory())
            add(KotlinJsonAdapterFactory())
            add(RtmEventTypeAdapter())
        }
        .build()

val jsMoshiForMap = Moshi.Builder()
        .apply {
            add(JSNumberAdapterFactory())
            add(KotlinJsonAdapterFactory())
        }
        .build()
