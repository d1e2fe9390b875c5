package installation

import java.io.File
import java.util.UUID

/**
 * The installation id: a random UUID written once to a file in the app's files directory, so it
 * lasts until the app's data is cleared.
 */
object Installation {
    fun writeInstallationFile(file: File) {
        file.writeText(UUID.randomUUID().toString())
    }

    fun readInstallationFile(file: File): String = file.readText()
}
