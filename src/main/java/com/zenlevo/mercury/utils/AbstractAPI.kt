/*
 * Declares suspend calls that send a GET, POST or DELETE request to any URL and return the raw
 * OkHttp response body.
 */
package com.zenlevo.mercury.utils

import okhttp3.RequestBody
import okhttp3.ResponseBody

interface AbstractAPI {

    suspend fun generalGet(url: String): ResponseBody
    suspend fun generalPost(url: String, body: RequestBody): ResponseBody
    suspend fun generalDelete(url: String): ResponseBody
    suspend fun generalDeleteWithBody(url: String, body: RequestBody): ResponseBody
}
