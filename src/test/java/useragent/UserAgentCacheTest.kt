package useragent

import okhttp3.Headers
import org.junit.Assert.assertEquals
import org.junit.Test

class UserAgentCacheTest {
    @Test
    fun sanitizedDeviceNamesMakeAHeaderOkHttpAccepts() {
        val model = UserAgentCache.sanitize("Pixel\u2122 8\tPro")
        assertEquals("Pixel 8Pro", model)
        // Throws IllegalArgumentException on a character a header value may not hold.
        Headers.Builder().add("User-Agent", "app/1.0-1 (Linux; U; Android 14; $model; Build/AB1)").build()
        assertEquals("", UserAgentCache.sanitize(null))
    }
}
