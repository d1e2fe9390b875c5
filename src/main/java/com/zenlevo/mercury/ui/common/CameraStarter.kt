/*
 * Launches the given camera intent from the fragment for a result under the passed request code,
 * always reporting true.
 */
package com.zenlevo.mercury.ui.common

import android.content.Intent
import com.zenlevo.hermes.nav.NavFragment

internal class CameraStarter(
    private val fragment: NavFragment,
    private val cameraIntent: Intent
) : (Int) -> Boolean {
    override fun invoke(requestCode: Int): Boolean {
        fragment.startActivityForResult(cameraIntent, requestCode)
        return true
    }
}
