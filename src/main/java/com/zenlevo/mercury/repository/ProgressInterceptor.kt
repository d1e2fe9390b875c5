/*
 * Wraps each response body in a ProgressResponseBody that carries callBack, which takes a Float.
 */
package com.zenlevo.mercury.repository

import okhttp3.Interceptor
import okhttp3.Response

class ProgressInterceptor(private val callBack: (Float) -> Unit) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        // A response with no body is passed through unchanged.
        val body = response.body ?: return response
        return response.newBuilder().body(ProgressResponseBody(body, callBack)).build()
    }

}
