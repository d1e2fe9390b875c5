/*
 * Builds network clients for the backend: Retrofit service proxies, a token-refresh API wrapped in
 * TokenAuthenticator, and a WebSocket. Each of the three HTTP clients passes its requests through
 * the same rewrite with rewriteInfo, and the two Retrofit clients resolve hostnames by DNS over
 * HTTPS against ROOT_DNS. createAPI and createWebSocket each build a fresh authenticator through
 * createAuthenticator, whose own client has no authenticator.
 */
package com.zenlevo.mercury.repository

import app.session.AuthSessionStore
import app.session.HeaderRewriteInfo
import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit
import network.rewrite
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import timber.log.Timber

class APIClient(
    private val moshi: Moshi,
    private val sessionManager: AuthSessionStore,
    private val rewriteInfo: HeaderRewriteInfo
) {
    private val startWords = "class retrofit2.Invocation=com.zenlevo.mercury.repository."
    /**
     * Base URL for both Retrofit builders, read once per APIClient from a system property;
     * Retrofit rejects a base URL that does not end in a slash.
     */
    private val host = System.getProperty("mercury.api.url", "https://api.service.example")

    companion object {
        // Read once per process, when the companion initializes; both DoH resolvers use it, and
        // toHttpUrl throws if the property holds an invalid URL.
        val ROOT_DNS: String = System.getProperty("mercury.dns.url", "https://1.1.1.1/dns-query")
    }
    private fun logMessage(message: String) {
        Timber.i(message)
    }

    /**
     * The token client has no authenticator, so a 401 on the refresh call is returned as-is rather
     * than starting another refresh.
     */
    private fun createAuthenticator(): TokenAuthenticator {
        val okHttpBuilderToken = OkHttpClient.Builder()
        okHttpBuilderToken.addInterceptor { chain -> chain.proceed(rewrite(chain.request())) }

        // DNS over HTTPS, resolved through a client built without it
        val bootstrapClientToken = okHttpBuilderToken.build()
        val dnsToken = DnsOverHttpsWithFallback.Builder().client(bootstrapClientToken)
            .url(ROOT_DNS.toHttpUrl())
            .build()
        // newBuilder shares the bootstrap client's connection pool and dispatcher, changing only
        // the DNS resolver.
        val clientToken = bootstrapClientToken.newBuilder().dns(dnsToken).build()

        val api = Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(MercuryCallAdapterFactory())
            .baseUrl(host)
            .client(clientToken)
            .build()
            .create(TokenAPI::class.java)
        return TokenAuthenticator(api, sessionManager, rewriteInfo)
    }

    /**
     * Each call builds a new client and authenticator, with 30s connect and 60s read timeouts that
     * the token client does not set.
     */
    fun <T> createAPI(service: Class<T>): T {
        val okHttpBuilderAPI = OkHttpClient.Builder()
        okHttpBuilderAPI.connectTimeout(30, TimeUnit.SECONDS)
        okHttpBuilderAPI.readTimeout(60, TimeUnit.SECONDS)
        okHttpBuilderAPI.authenticator(createAuthenticator())
        okHttpBuilderAPI.addInterceptor { chain -> chain.proceed(rewrite(chain.request())) }

        // DNS over HTTPS, resolved through a client built without it
        val bootstrapClientAPI = okHttpBuilderAPI.build()
        val dnsAPI = DnsOverHttpsWithFallback.Builder().client(bootstrapClientAPI)
            .url(ROOT_DNS.toHttpUrl())
            .build()
        val clientAPI = bootstrapClientAPI.newBuilder().dns(dnsAPI).build()
        val builderAPI = Retrofit.Builder().baseUrl(host)
            .client(clientAPI)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(MercuryCallAdapterFactory())

        return builderAPI.build().create(service)
    }

    fun createWebSocket(listener: WebSocketListener): WebSocket {
        val wsb = OkHttpClient.Builder()
        // Unlike createAPI, this client keeps system DNS, and the socket URL property is read
        // again on every call.
        wsb.authenticator(createAuthenticator())
        wsb.addInterceptor { chain -> chain.proceed(rewrite(chain.request())) }
        wsb.pingInterval(30, TimeUnit.SECONDS)

        val cl = wsb.build()
        val reqB = Request.Builder()
        reqB.url(System.getProperty("mercury.ws.url", "wss://ws2.chat.example/v1/chat/ws"))
        val request = reqB.build()

        return cl.newWebSocket(request, listener)
    }

    /**
     * Forwards to the imported Request extension with the shared rewriteInfo.
     */
    private fun rewrite(request: Request): Request {
        return request.rewrite(rewriteInfo)
    }
}
