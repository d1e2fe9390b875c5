/*
 * Wraps an OkHttp DnsOverHttps resolver. The private constructor makes Builder the only way to get
 * one, and Builder forwards client and url to its own DnsOverHttps.Builder.
 */
package com.zenlevo.mercury.repository

import okhttp3.Dns
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.dnsoverhttps.DnsOverHttps
import java.net.InetAddress
import java.net.UnknownHostException

/**
 * Resolves names over HTTPS; when that lookup fails, the system resolver answers instead.
 */
class DnsOverHttpsWithFallback private constructor(private val doh: Dns) : Dns {
    override fun lookup(hostname: String): List<InetAddress> {
        return try {
            doh.lookup(hostname)
        } catch (e: UnknownHostException) {
            // Only UnknownHostException reaches this fallback; any other exception propagates, and
            // a failing system lookup throws its own UnknownHostException.
            Dns.SYSTEM.lookup(hostname)
        }
    }

    class Builder {
        private val builder = DnsOverHttps.Builder()

        fun client(client: OkHttpClient) = apply { builder.client(client) }

        fun url(url: HttpUrl) = apply { builder.url(url) }

        fun build(): DnsOverHttpsWithFallback = DnsOverHttpsWithFallback(builder.build())
    }
}
