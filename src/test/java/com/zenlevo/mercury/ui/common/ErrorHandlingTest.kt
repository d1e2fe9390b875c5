/*
 * Runs getHumanReadableMessage under Robolectric so that string resources resolve. It checks two
 * cases: a network failure becomes the localized connection error, and an HTML error page is cut
 * down to its title.
 */
package com.zenlevo.mercury.ui.common

import com.zenlevo.mercury.R
import java.net.UnknownHostException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ErrorHandlingTest {
    @Test
    fun networkFailuresAndHtmlErrorPagesReadAsShortMessages() {
        val app = RuntimeEnvironment.getApplication()
        // The host name is dropped, and only the exception's simple class name is appended in
        // parentheses.
        assertEquals(
            app.getString(R.string.connection_error) + " (UnknownHostException)",
            UnknownHostException("api.example").getHumanReadableMessage(app),
        )
        // A proxy's HTML error page is shown as its title alone.
        assertEquals(
            "502 Bad Gateway",
            RuntimeException("<html><head><title>502 Bad Gateway</title></head><body>nginx</body></html>")
                .getHumanReadableMessage(app),
        )
    }
}
