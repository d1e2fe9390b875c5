package com.zenlevo.mercury.repository

import java.net.InetAddress
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Under Robolectric as the app's other OkHttp tests: OkHttp set up outside it probes Conscrypt
// against the android-all stubs and leaves it broken for the Robolectric tests after it.
@RunWith(RobolectricTestRunner::class)
class DnsOverHttpsWithFallbackTest {

    @Test
    fun aNameTheDnsOverHttpsServerDoesNotAnswerIsResolvedByTheSystem() {
        // Nothing answers DNS-over-HTTPS at port 1 here, and it leaves a private name such as
        // localhost unresolved anyway: the system resolver has to answer.
        val dns = DnsOverHttpsWithFallback.Builder().client(OkHttpClient())
            .url("http://127.0.0.1:1/dns-query".toHttpUrl())
            .build()

        assertEquals(InetAddress.getAllByName("localhost").toList(), dns.lookup("localhost"))
    }
}
