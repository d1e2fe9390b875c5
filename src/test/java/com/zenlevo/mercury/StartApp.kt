package com.zenlevo.mercury

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.zenlevo.mercury.backend.LocalBackend
import com.zenlevo.mercury.repository.MercuryCallAdapterFactory
import com.zenlevo.mercury.repository.MyMoshi
import com.zenlevo.mercury.repository.TokenAPI
import com.zenlevo.mercury.ui.common.ServicesProvider
import com.zenlevo.mercury.ui.onboarding.AuthBody
import java.io.File
import java.io.FileOutputStream
import keystore.InMemoryAndroidKeyStore
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import util.DbQueryUtil

/**
 * The start (README): Robolectric, the app's host here, creates the application the manifest
 * names and launches the activity of the launcher intent, with the local backend on this machine
 * behind the app's settings. It then follows the activities the app starts, and shows what is on
 * screen: the visible views as text and a PNG of the window (target/start/window.png).
 * The device's key store is the host's part: the start installs a stand-in of it (stubs/java,
 * keystore.InMemoryAndroidKeyStore), in which the app seals the sign-in secret.
 * With -Dmercury.start.signedIn=true the device starts as one that signed in before: before the
 * application is created, the start signs up a user on the local backend and leaves the session in
 * the app's data directory, in the preferences file its session store reads, with the secret
 * sealed as the app seals it (the sign-in itself is a web page the tree doesn't hold). With
 * -Dmercury.start.signedIn=stale the session id left is one the backend no longer knows, so the
 * app renews it with the sealed secret. Robolectric creates none of the providers the manifest
 * declares; the start creates them, as a device does at process start.
 * Not a test: the build's test run leaves it out (surefire excludes Start*).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartApp {

    companion object {
        private var backend: LocalBackend? = null

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            InMemoryAndroidKeyStore.install()
            val started = LocalBackend().start(0)
            backend = started
            System.setProperty("mercury.api.url", started.apiUrl)
            System.setProperty("mercury.ws.url", started.wsUrl)
            println("START backend ${started.apiUrl}")
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            backend?.shutdown()
            InMemoryAndroidKeyStore.uninstall()
        }
    }

    @Test
    fun start() {
        val signedIn = System.getProperty("mercury.start.signedIn")
        if (signedIn == "true" || signedIn == "stale") signIn(signedIn == "stale")
        val app = RuntimeEnvironment.getApplication()
        println("START application ${app.javaClass.name}")
        startProcess(app)
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        // Each activity the app starts is brought up in turn, as the system would, until one
        // stays.
        for (step in 0 until 5) {
            val next = intent ?: break
            activity = launch(next)
            intent = shadowOf(activity).nextStartedActivity
            if (intent == null || !activity.isFinishing) break
        }
        val shown = activity ?: error("no activity to launch")
        shadowOf(Looper.getMainLooper()).idle()
        println("START activity ${shown.javaClass.name}")
        val root = shown.window.decorView
        dump(root, 0)
        pages(root)
        val file = File("target/start/window.png")
        file.parentFile.mkdirs()
        val width = root.width.takeIf { it > 0 } ?: 1
        val height = root.height.takeIf { it > 0 } ?: 1
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("START window ${width}x$height -> ${file.absolutePath}")
        // The session the app holds (a stale one left by the start is renewed by now).
        println("START session ${(app as ServicesProvider).sessionManager.getSession()?.sessionId}")
    }

    private fun signIn(stale: Boolean) {
        val api = Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(MyMoshi.build()))
            .addCallAdapterFactory(MercuryCallAdapterFactory())
            .baseUrl(backend!!.apiUrl)
            .build()
            .create(TokenAPI::class.java)
        val auth = runBlocking {
            api.refreshToken(AuthBody(authType = 1, purpose = 1, email = "start@example.com", password = "start-pw"), null)
        }
        val sealed = DbQueryUtil.encrypt(auth.secret)
        val sId = if (stale) "expired-session" else auth.sId
        leaveSession(auth.account!!.uid, sId, sealed.encrypted, sealed.iv)
        println("START signed in as user ${auth.account!!.uid}, session $sId")
    }

    private fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        println("START launch ${type.name}")
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    // The pages the web views were given (this host draws no web content).
    private fun pages(view: View) {
        if (view is WebView) println("START web page ${shadowOf(view).lastLoadedUrl}")
        if (view is ViewGroup) for (i in 0 until view.childCount) pages(view.getChildAt(i))
    }

    private fun dump(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID) {
            runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()
        } else null
        val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() }
        println("START " + "  ".repeat(depth) + view.javaClass.simpleName +
            (id?.let { " #$it" } ?: "") + (text?.let { " \"$it\"" } ?: ""))
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1)
        }
    }
}
