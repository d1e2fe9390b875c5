/*
 * Wraps every Retrofit call whose declared return type is a parameterized Call, so that non-2xx
 * responses become exceptions. get takes the body type from Call's first type argument and wraps
 * each call in ErrorMappingCall. ErrorMappingCall passes every operation to the wrapped call and
 * changes only how results come back. Both enqueue and execute send failed responses through the
 * shared toException, which parses the error body with one Moshi map adapter kept in the
 * companion.
 */
package com.zenlevo.mercury.repository

import com.squareup.moshi.Moshi
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Turns a failed HTTP response into an APIException carrying the server's apiCode, apiMsg and
 * redirectUrl, or a ServerException when the body holds no api error.
 */
class MercuryCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returns null for other types and for a raw Call, so Retrofit asks its next factory.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) {
            return null
        }
        val responseType = getParameterUpperBound(0, returnType)
        return object : CallAdapter<Any, Call<Any>> {
            override fun responseType(): Type = responseType
            override fun adapt(call: Call<Any>): Call<Any> = ErrorMappingCall(call)
        }
    }

    private class ErrorMappingCall(private val delegate: Call<Any>) : Call<Any> {
        override fun enqueue(callback: Callback<Any>) {
            delegate.enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    if (response.isSuccessful) {
                        // Callbacks receive the wrapper rather than the delegate, so the call a
                        // caller holds is the one reported back.
                        callback.onResponse(this@ErrorMappingCall, response)
                    } else {
                        callback.onFailure(this@ErrorMappingCall, toException(response))
                    }
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    callback.onFailure(this@ErrorMappingCall, t)
                }
            })
        }

        override fun execute(): Response<Any> {
            val response = delegate.execute()
            if (!response.isSuccessful) {
                // A failed response is thrown instead of being returned, which matches the enqueue
                // path.
                throw toException(response)
            }
            return response
        }

        /**
         * The clone is wrapped again, so a retried call keeps its error mapping.
         */
        override fun clone(): Call<Any> = ErrorMappingCall(delegate.clone())
        override fun isExecuted(): Boolean = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled(): Boolean = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }

    private companion object {
        val errorAdapter = Moshi.Builder().build().adapter(Map::class.java)

        fun toException(response: Response<*>): Exception {
            val body = response.errorBody()?.string()
            val error = try {
                body?.let { errorAdapter.fromJson(it) }
            } catch (e: Exception) {
                null
            }
            // Moshi reads JSON numbers as Double, so apiCode 4001 arrives as 4001.0 and becomes
            // 4001. If apiCode is missing or not a number, the result is a ServerException such as
            // "HTTP 503 Service Unavailable".
            val code = (error?.get("apiCode") as? Number)?.toInt()
                ?: return ServerException("HTTP ${response.code()} ${response.message()}")
            return APIException(
                code,
                error["apiMsg"] as? String ?: "",
                error["apiDebugMsg"] as? String,
                error["redirectUrl"] as? String
            )
        }
    }
}
