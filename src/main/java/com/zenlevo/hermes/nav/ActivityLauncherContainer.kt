/*
 * Exposes a list of activity result launchers, each taking an ActivityResultContractAdapter input.
 */
package com.zenlevo.hermes.nav

import androidx.activity.result.ActivityResultLauncher

interface ActivityLauncherContainer {
    val activityLaunchers: List<ActivityResultLauncher<ActivityResultContractAdapter>>
}
