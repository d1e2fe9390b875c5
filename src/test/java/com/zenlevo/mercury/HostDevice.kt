package com.zenlevo.mercury

import android.app.Application
import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import java.io.File
import java.util.Base64
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The host's part of a device, which the tests and the start (StartApp) share: the session a device
// that signed in before keeps, and what a device does at process start.

/**
 * Leaves a session in the preferences file the app's session store reads, in the application's
 * data directory as Robolectric names it, before the application exists.
 */
internal fun leaveSession(userId: Long, sessionId: String, encrypted: ByteArray, iv: ByteArray = ByteArray(12)) {
    val encode = { bytes: ByteArray -> Base64.getEncoder().encodeToString(bytes) }
    val escape = { s: String -> s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") }
    val prefs = RuntimeEnvironment.getTempDirectory()
        .createIfNotExists("com.zenlevo.mercury-dataDir").resolve("shared_prefs").toFile()
    prefs.mkdirs()
    File(prefs, "com.zenlevo.mercury.auth.xml").writeText(
        "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n" +
            "<long name=\"USER_ID\" value=\"$userId\" />\n" +
            "<string name=\"SESSION_ID\">${escape(sessionId)}</string>\n" +
            "<string name=\"SECRET_IV\">${encode(iv)}</string>\n" +
            "<string name=\"SECRET_ENCRYPTED\">${encode(encrypted)}</string>\n" +
            "</map>\n",
    )
}

/**
 * The app installed as from a device's package installer (none named), as a system records it, and
 * the providers the manifest declares created, as a device does at process start.
 */
internal fun startProcess(app: Application) {
    freshProcessLifecycle(app)
    shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, null, null)
    @Suppress("UNCHECKED_CAST")
    app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
        Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
    }
}

/**
 * The process's lifecycle as a new process begins it. lifecycle-process keeps it in one static
 * owner, which a JVM running several tests keeps from its first process: it counts the activities
 * that earlier tests left started and follows that first application only (startup's provider
 * attaches it once), so a later app was never seen to go to the background. Here it is back in the
 * background, with no activity started, and follows this app. The first process's provider
 * attaches it itself.
 */
private fun freshProcessLifecycle(app: Application) {
    if (!AppInitializer.getInstance(app).isEagerlyInitialized(ProcessLifecycleInitializer::class.java)) return
    val owner = ProcessLifecycleOwner.get()
    (owner.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.CREATED
    val fresh = listOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true)
    for ((name, value) in fresh) ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
    ProcessLifecycleOwner::class.java.getDeclaredMethod("attach\$lifecycle_process_release", Context::class.java).invoke(owner, app)
}
