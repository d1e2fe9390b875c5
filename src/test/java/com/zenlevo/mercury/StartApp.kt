package com.zenlevo.mercury

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenlevo.mercury.backend.LocalBackend
import java.io.File
import java.io.FileOutputStream
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start (README): Robolectric, the app's host here, creates the application the manifest
 * names and launches the activity of the launcher intent, with the local backend on this machine
 * behind the app's settings. It then follows the activities the app starts, and shows what is on
 * screen: the visible views as text and a PNG of the window (target/start/window.png).
 * Not a test: the build's test run leaves it out (surefire excludes Start*).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    companion object {
        private var backend: LocalBackend? = null

        @JvmStatic
        @BeforeClass
        fun startBackend() {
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
        }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("START application ${app.javaClass.name}")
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
        val file = File("target/start/window.png")
        file.parentFile.mkdirs()
        val width = root.width.takeIf { it > 0 } ?: 1
        val height = root.height.takeIf { it > 0 } ?: 1
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("START window ${width}x$height -> ${file.absolutePath}")
    }

    private fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        println("START launch ${type.name}")
        return Robolectric.buildActivity(type, intent).setup().get()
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
