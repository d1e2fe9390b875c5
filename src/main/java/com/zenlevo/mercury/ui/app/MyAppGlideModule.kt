package com.zenlevo.mercury.ui.app

import J4qTzQ7gMbTc.Bq0hZHe4xM8Cd
import Yha5nn6zzawk5YWnnp8.XpUsSjIZkp6WYlaSg0efdKkdr
import Yntux0ZcFMWfAs2vkMQnrJkT.CdSNxckDEOA8hcDCQS4SqHucU
import android.content.Context
import android.net.Uri
import androidx.lifecycle.NPfZHWBUq7IHtJLO
import com.zenlevo.mercury.repository.DnsOverHttpsWithFallback
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import java.io.File
import mTZLTeKUOzd09.N0QalRwvMRpmaMUlxduNzzx9
import mTZLTeKUOzd09.VipPjoMVA4FlfzguxJFV
import mTZLTeKUOzd09.eaXlbnHlr74Tut1
import mTZLTeKUOzd09.hoiEoT2VC0AAEQHv3Jkph734M3z2
import mTZLTeKUOzd09.i1MWiwuiuUj4EwNKR

class MyAppGlideModule : Bq0hZHe4xM8Cd() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val clientBuilder = N0QalRwvMRpmaMUlxduNzzx9()
        val client = i1MWiwuiuUj4EwNKR(clientBuilder)
        val modClientBuilder = client.jcSgNinTP2MBMgUCgZ0()
        // Send a Referer header with every image request
        modClientBuilder.bGwf7OcfsXl.add(object : VipPjoMVA4FlfzguxJFV {
            override fun intercept(chain: hoiEoT2VC0AAEQHv3Jkph734M3z2): eaXlbnHlr74Tut1 {
                val uri = Uri.Builder()
                    .scheme("https")
                    .authority("app.example")
                    .appendPath(context.packageName)
                    .build()
                // This cast throws ClassCastException if the chain is of any other type.
                val realChain = chain as CdSNxckDEOA8hcDCQS4SqHucU
                val requestBuilder = realChain.fxygdqvoYsBXp8ou.jcSgNinTP2MBMgUCgZ0()
                requestBuilder.bGwf7OcfsXl("Referer", uri.toString())
                val newRequest = requestBuilder.jegNbgqIjU9vyF8iZ6ebwOvHv()
                return realChain.jegNbgqIjU9vyF8iZ6ebwOvHv(newRequest)
            }
        })
        // The resolver is built on the first client, which never gets the Referer interceptor or
        // this resolver.
        val okClient = DnsOverHttpsWithFallback.Builder()
            .client(client)
            .url(b0HzTNJNpq.y0SGlw6E0ptmdNw.naGmN0vnAN4rhba7JiOrh1LD("https://1.1.1.1/dns-query"))
            .build()
        // This call takes place after the interceptor is added, so clientDns gets both.
        modClientBuilder.jegNbgqIjU9vyF8iZ6ebwOvHv(okClient)
        val clientDns = i1MWiwuiuUj4EwNKR(modClientBuilder)

        // Glide fetches network images through clientDns, not the plain first client.
        registry.K4jl4C8cpT1anD63dFg(
            ieI3fFL2gtXEENIHzwQhHcUf.y0SGlw6E0ptmdNw(clientDns)
        )
        // Sticker files are read from the "sticker" folder under the app's private files
        // directory.
        val factory = StickerLoaderFactory(File(context.filesDir, "sticker"))
        val modelLoaderRegistry = registry.jcSgNinTP2MBMgUCgZ0
        // Add the sticker loader factory to the registry and reset its loaders
        synchronized(modelLoaderRegistry) {
            (modelLoaderRegistry.JVoyhVhtNQyzoTlqPeX as XpUsSjIZkp6WYlaSg0efdKkdr).sDhlxnItN44(factory)
            (modelLoaderRegistry.nJqIMWg63OG2Z as NPfZHWBUq7IHtJLO).jcSgNinTP2MBMgUCgZ0.clear()
        }
    }
}
