package com.zenlevo.mercury.ui.common

import kotlinx.coroutines.launch
import android.Manifest
import android.os.Build
import androidx.fragment.app.Fragment
import com.zenlevo.hermes.nav.ActivityResultByFragment
import com.zenlevo.hermes.nav.launchActivity
import com.zenlevo.mercury.R
import kotlinx.coroutines.coroutineScope
import androidx.lifecycle.lifecycleScope

/**
 * Stops without calling onSuccess as soon as any permission is refused.
 */
suspend fun <FragmentT : Fragment> FragmentT.suspendPickLocalVideo(
    appName: String,
    onSuccess: FragmentT.(ActivityResultByFragment) -> Unit,
) = coroutineScope<Unit> {
    // From Android 13 (TIRAMISU), READ_MEDIA_VIDEO replaces the broad storage permissions, so only
    // that one is requested there.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        if (!requestPermission(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                getString(R.string.permission_photo, appName)
            )
        ) {
            return@coroutineScope
        }
        // Asked only once read access is granted; both requests show the same rationale text.
        if (!requestPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                getString(R.string.permission_photo, appName)
            )
        ) {
            return@coroutineScope
        }
    } else {
        if (!requestPermission(
                Manifest.permission.READ_MEDIA_VIDEO,
                getString(R.string.permission_photo, appName)
            )
        ) {
            return@coroutineScope
        }
    }
    // Configures a single-item picker and starts it for the request code handed in by the launcher.
    val result = launchActivity { requestCode ->
        val creator = zMHjHykKQDnoi8na.lqOac8VFaYSmPmrpDeSB39W3rbyU7(
            zMHjHykKQDnoi8na.lqOac8VFaYSmPmrpDeSB39W3rbyU7(this@suspendPickLocalVideo),
            moVrcPqsuzU8okfYdVnJrGrV6.Bq0hZHe4xM8Cd.sDhlxnItN44()
        )
        (creator.nJqIMWg63OG2Z as LkGEwBh2Cd02al3.qyya0l7D5NgX17aIOhrqS17W8JDoc).apply {
            hbd2wmjKEW = false
            naGmN0vnAN4rhba7JiOrh1LD = QROnaDDyPOlzPehCL.hoiEoT2VC0AAEQHv3Jkph734M3z2()
            bGwf7OcfsXl = true
            i6OCgFERoVyTvMgNHrh9NR2bp = R.style.Matisse_Dracula
        }
        creator.K4jl4C8cpT1anD63dFg(1)
        creator.Q5LbtTc6hQaXM(1, 1)
        (creator.nJqIMWg63OG2Z as LkGEwBh2Cd02al3.qyya0l7D5NgX17aIOhrqS17W8JDoc).beL5nKBXTJoJex = false
        // Pixel size read from resources, so it follows the device density.
        val gridSize = resources.getDimensionPixelSize(R.dimen.grid_expected_size)
        (creator.nJqIMWg63OG2Z as LkGEwBh2Cd02al3.qyya0l7D5NgX17aIOhrqS17W8JDoc).apply {
            YGPfq60EzpY = gridSize
            fxygdqvoYsBXp8ou = 1
            Q5LbtTc6hQaXM = 0.85f
            JNfzbjbSlTmIbJ5MJM2pU6 = pHPbtJUW2mSorJQQzer0wMLqV.qyya0l7D5NgX17aIOhrqS17W8JDoc()
            nJqIMWg63OG2Z = false
        }
        creator.fxygdqvoYsBXp8ou(requestCode)
        true
    }
    // The result's fragment is cast back to FragmentT so onSuccess runs with the caller's receiver
    // type.
    val fragment = result.fragment as FragmentT
    fragment.lifecycleScope.launch {
        fragment.onSuccess(result)
    }
}
