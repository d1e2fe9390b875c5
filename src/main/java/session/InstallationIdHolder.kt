package session

import installation.Installation

/**
 * Keeps the installation id once read, for the request headers. INSTALLATION is also the lock
 * under which the id file is written and read.
 */
object InstallationIdHolder {
    val INSTALLATION = Installation

    var installationId: String? = null
}
