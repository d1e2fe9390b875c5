// The local stand-in for the app's own server, which is not part of this project: it answers the
// app's REST calls (the Retrofit interfaces API and TokenAPI) and its chat WebSocket (RtmClient) on
// 127.0.0.1 only, keeping its state in memory (Store). OkHttp's MockWebServer does the HTTP and
// WebSocket work; Routes and ChatHub hold what is served. Run it with the README's command, or
// from a test: LocalBackend().start(0) ... shutdown(), pointing the app's settings
// mercury.api.url and mercury.ws.url at apiUrl and wsUrl.
package com.zenlevo.mercury.backend

import java.net.InetAddress
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class LocalBackend {
    private val server = MockWebServer()
    val store = Store()
    internal val hub = ChatHub(store)

    /** Listens on 127.0.0.1 at port (0: a free one). */
    fun start(port: Int): LocalBackend {
        val routes = Routes(store, hub)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // MockWebServer keeps each request for takeRequest(), which nothing here reads: let
                // it go, so that a long run does not hold every request and upload.
                server.takeRequest(0, TimeUnit.MILLISECONDS)
                return routes.dispatch(request)
            }
        }
        server.start(InetAddress.getByName("127.0.0.1"), port)
        return this
    }

    val port: Int get() = server.port

    /** The value for the app's mercury.api.url. */
    val apiUrl: String get() = "http://127.0.0.1:${server.port}"

    /** The value for the app's mercury.ws.url. */
    val wsUrl: String get() = "ws://127.0.0.1:${server.port}${Routes.WS_PATH}"

    fun shutdown() {
        hub.closeAll()
        server.shutdown()
    }

    companion object {
        const val DEFAULT_PORT = 8480

        /** Starts the server on -Dmercury.backend.port (8480) and runs until stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = System.getProperty("mercury.backend.port")?.toIntOrNull() ?: DEFAULT_PORT
            val backend = LocalBackend().start(port)
            Runtime.getRuntime().addShutdownHook(Thread { backend.shutdown() })
            println("Local backend on 127.0.0.1:${backend.port}")
            println("  -Dmercury.api.url=${backend.apiUrl}")
            println("  -Dmercury.ws.url=${backend.wsUrl}")
            // No DNS over HTTPS here: its 501 makes the app fall back to the system resolver.
            println("  -Dmercury.dns.url=${backend.apiUrl}/dns-query")
            Thread.currentThread().join()
        }
    }
}
