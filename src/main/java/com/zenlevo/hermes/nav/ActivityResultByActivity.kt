/*
 * Bundles an ActivityResult with a ComponentActivity in one value.
 */
package com.zenlevo.hermes.nav

import androidx.activity.ComponentActivity

data class ActivityResultByActivity(val activity: ComponentActivity, val result: ActivityResult)
