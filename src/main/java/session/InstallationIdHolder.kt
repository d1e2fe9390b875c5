package session

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/**
 * Keeps the installation id once it is read from its file. INSTALLATION is the lock its readers
 * take and gives the secondary device id.
 */
object InstallationIdHolder {
    @JvmField
    val INSTALLATION = DeviceIds()

    @Volatile
    var installationId: String? = null

    class DeviceIds {
        /**
         * The device's ANDROID_ID, or null where the device gives none.
         */
        @SuppressLint("HardwareIds")
        fun secondaryDeviceId(context: Context): String? =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }
}
