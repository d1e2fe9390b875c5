package installation

import android.content.Context
import android.provider.Settings
import java.io.File
import java.util.UUID

/**
 * The id of this installation: a random UUID written to a file on first use, so it stays the same
 * until the app's data is cleared.
 */
object Installation {
    fun writeInstallationFile(file: File) {
        file.writeText(UUID.randomUUID().toString())
    }

    fun readInstallationFile(file: File): String = file.readText()

    /**
     * The system's id for this device and app signer (ANDROID_ID); null where the system gives
     * none.
     */
    fun secondaryDeviceId(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}
