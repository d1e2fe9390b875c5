/*
 * Configures Glide so that network image URLs load through an OkHttp client. That client adds a
 * Referer header and resolves hosts with DnsOverHttpsWithFallback. It also adds a loader for Uri
 * models backed by the sticker directory under the app's files dir.
 */
package com.zenlevo.mercury.ui.app

import android.content.Context
import android.net.Uri
import com.zenlevo.mercury.repository.APIClient
import com.zenlevo.mercury.repository.DnsOverHttpsWithFallback
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import java.io.File
import java.io.InputStream
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

class MyAppGlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val clientBuilder = OkHttpClient.Builder()
        val client = clientBuilder.build()
        // The interceptor and DNS go on a copy and leave client plain. The DNS resolver itself
        // uses that plain client, so resolver lookups carry no Referer and do not pass through the
        // custom DNS.
        val modClientBuilder = client.newBuilder()
        // Send a Referer header with every image request
        modClientBuilder.interceptors().add(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val uri = Uri.Builder()
                    .scheme("https")
                    .authority("app.example")
                    .appendPath(context.packageName)
                    .build()
                val requestBuilder = chain.request().newBuilder()
                // header() replaces any Referer already on the request rather than adding a second
                // one.
                requestBuilder.header("Referer", uri.toString())
                val newRequest = requestBuilder.build()
                return chain.proceed(newRequest)
            }
        })
        val okClient = DnsOverHttpsWithFallback.Builder()
            .client(client)
            .url(APIClient.ROOT_DNS.toHttpUrl())
            .build()
        modClientBuilder.dns(okClient)
        val clientDns = modClientBuilder.build()

        // Replacing the GlideUrl loader makes Glide's URL fetches use clientDns instead of its
        // default network stack.
        registry.replace(
            GlideUrl::class.java, InputStream::class.java,
            OkHttpUrlLoader.Factory(clientDns)
        )
        val factory = StickerLoaderFactory(File(context.filesDir, "sticker"))
        // Add the sticker loader factory to the registry; appending also resets its cached loaders
        registry.append(Uri::class.java, InputStream::class.java, factory)
    }
}
