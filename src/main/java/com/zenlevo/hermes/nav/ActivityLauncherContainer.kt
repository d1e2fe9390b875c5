package com.zenlevo.hermes.nav

/**
 * Exposes a read-only list of this container's launchers.
 */
interface ActivityLauncherContainer {
    val activityLaunchers: List<LauncherHolder.Launcher>
}
