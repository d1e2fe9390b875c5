package app.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Asks for runtime permissions, one request at a time. Permissions already held are answered at
 * once; the rest are asked through the activity's result registry.
 */
object PermissionRequestCompanion {
    /**
     * The request in flight (the permissions held and the ones being asked), or null when none
     * runs.
     */
    @JvmField
    val currentRequest = AtomicReference<PermissionResult?>(null)

    private val nextKey = AtomicInteger()

    /**
     * [GrantedPermissions] when every permission is held afterwards. For a refusal, the refused
     * ones come back as [PermissionCollection] while the system would still explain them, else as
     * [RequestedPermissions] (refused for good). [DeniedPermissions] when the context is no
     * activity that can ask, and [NoPermissions] when nothing was asked or the system dropped the
     * request.
     */
    suspend fun requestPermissionsIfNecessaryForResult(context: Context, vararg permissions: String): PermissionBase {
        if (permissions.isEmpty()) return NoPermissions.instance
        val (granted, denied) = permissions.partition {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
        if (denied.isEmpty()) return GrantedPermissions(granted)
        val activity = context as? ComponentActivity ?: return DeniedPermissions(denied)

        currentRequest.set(PermissionResult(granted, denied))
        try {
            val answers = suspendCancellableCoroutine<Map<String, Boolean>> { continuation ->
                lateinit var launcher: ActivityResultLauncher<Array<String>>
                launcher = activity.activityResultRegistry.register(
                    "permission_request_" + nextKey.incrementAndGet(),
                    ActivityResultContracts.RequestMultiplePermissions()
                ) { result ->
                    launcher.unregister()
                    if (continuation.isActive) continuation.resume(result)
                }
                continuation.invokeOnCancellation { launcher.unregister() }
                launcher.launch(denied.toTypedArray())
            }
            // An interrupted request reports no answers at all.
            if (answers.isEmpty()) return NoPermissions.instance
            val refused = denied.filter { answers[it] != true }
            return when {
                refused.isEmpty() -> GrantedPermissions(permissions.toList())
                refused.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) } ->
                    PermissionCollection(refused)
                else -> RequestedPermissions(refused)
            }
        } finally {
            currentRequest.set(null)
        }
    }
}
