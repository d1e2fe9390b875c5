/*
 * Tests the signed-in session store against a preferences file written by hand before the
 * application starts. The first test checks that the store restores the user id, session id,
 * sealed secret and email, and changes the session id only for the signed-in user. It also checks
 * that a new store sees that change, and that clearing empties the file and tells listeners on the
 * main thread who signed out. The second test checks that a third-party uid saved with a user is
 * read back under that user's id.
 */
package app.session

import android.os.Looper
import com.zenlevo.hermes.utils.getGlobalPrefStore
import com.zenlevo.mercury.ui.app.TheApplication
import com.zenlevo.mercury.ui.common.ServicesProvider
import com.zenlevo.mercurymodel.User
import com.zenlevo.mercurysafe.Secret
import java.io.File
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AuthSessionStoreTest {

    @Test
    fun restoresUpdatesAndClearsTheSignedInSession() {
        // The store only carries these bytes, Base64-decoded from the file, into the restored
        // Secret, and nothing here opens them.
        val iv = byteArrayOf(1, 2, 3)
        val encrypted = byteArrayOf(4, 5, 6, 7)
        // A device that signed in before: the session's keys stand in the store's preferences
        // file before the application is created (as StartApp leaves them).
        val prefs = RuntimeEnvironment.getTempDirectory()
            .createIfNotExists("com.zenlevo.mercury-dataDir").resolve("shared_prefs").toFile()
        prefs.mkdirs()
        val encode = { bytes: ByteArray -> Base64.getEncoder().encodeToString(bytes) }
        File(prefs, "com.zenlevo.mercury.auth.xml").writeText(
            "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n" +
                "<long name=\"USER_ID\" value=\"42\" />\n" +
                "<string name=\"SESSION_ID\">first</string>\n" +
                "<string name=\"SECRET_IV\">${encode(iv)}</string>\n" +
                "<string name=\"SECRET_ENCRYPTED\">${encode(encrypted)}</string>\n" +
                "<string name=\"EMAIL\">a@example.com</string>\n" +
                "</map>\n",
        )
        // With the lazy application setting, the application is created only at this call, after
        // the file above exists, so the store reads it.
        val app = RuntimeEnvironment.getApplication()
        val store = (app as ServicesProvider).sessionManager

        val restored = store.getSession()!!
        assertEquals(42L, restored.userId)
        assertEquals("first", restored.sessionId)
        assertEquals(Secret(iv, encrypted), restored.secret)
        assertEquals("a@example.com", store.email)

        store.updateSessionId(42L, "second")
        // User 7 is not the user signed in, so this call must leave the session id as "second".
        store.updateSessionId(7L, "not-mine")
        // A new store reads from the preferences, which shows the update was written and that the
        // secret survived it.
        val reread = AuthSessionStore(app).getSession()!!
        assertEquals("second", reread.sessionId)
        assertEquals(Secret(iv, encrypted), reread.secret)

        val told = mutableListOf<Long?>()
        store.addListener { userId, _, _ -> told.add(userId) }
        store.clearSession()
        assertNull(store.getSession())
        assertNull(store.email)
        assertNull(AuthSessionStore(app).getSession())
        // Clearing removes every key from the file, not only the session keys.
        assertTrue(app.getSharedPreferences("com.zenlevo.mercury.auth", 0).all.isEmpty())
        // The listeners hear on the main thread who logged out.
        shadowOf(Looper.getMainLooper()).idle()
        // The listener gets 42, the user held before the clear.
        assertEquals(listOf<Long?>(42L), told)
    }

    @Test
    fun thirdPartyUidSavedWithTheUserIsReadBackByAFreshStore() {
        val app = RuntimeEnvironment.getApplication() as TheApplication
        app.saveUserSession(42L, User(uid = 42L, thirdPartyUid = "tp-42"))
        // The third-party store keys each uid by the user id written as a string.
        assertEquals("tp-42", ThirdPartyIdStore(app.getGlobalPrefStore()).bundle.getString("42"))
    }
}
