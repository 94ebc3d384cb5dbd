/*
 * Asks for the notification permission from a coroutine and reports one of four outcomes. The
 * checks in request run in order, and the first match wins. The system dialog is shown only on
 * Android 13 or later, and only when notifications are off and the permission is not held. check
 * bridges the activity result callback into the suspending call.
 */
package app.notification.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class NotificationPermissionRequester(
    private val activity: FragmentActivity
) {
    private val managerCompat: NotificationManagerCompat = NotificationManagerCompat.from(activity)

    /**
     * Because the checks run in order, a device on API 33 that holds the permission but has
     * notifications turned off in settings gets NotRequired, not a prompt.
     */
    suspend fun request(): RequestResult {
        return when {
            managerCompat.areNotificationsEnabled() -> RequestResult.AlreadyGranted
            // Before Android 13 (TIRAMISU), posting notifications needs no runtime permission, so
            // there is nothing to ask for.
            Build.VERSION_CODES.TIRAMISU > Build.VERSION.SDK_INT -> RequestResult.NotRequired
            isRequired(Manifest.permission.POST_NOTIFICATIONS).not() -> RequestResult.NotRequired
            else -> {
                val isGranted = check(Manifest.permission.POST_NOTIFICATIONS)
                if (isGranted) RequestResult.Granted
                else RequestResult.Denied
            }
        }
    }

    /** The permission still has to be asked for while it is not granted. */
    private fun isRequired(permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED

    /**
     * Asks the user through the activity's result registry (usable at any lifecycle state) and
     * resumes with the answer; the one-off registration is dropped once it has answered.
     */
    private suspend fun check(permission: String): Boolean = suspendCancellableCoroutine { continuation ->
        var launcher: ActivityResultLauncher<String>? = null
        // The callback unregisters itself after the first answer, so each call uses a one-off
        // registration.
        launcher = activity.activityResultRegistry.register(
            "NotificationPermissionRequester",
            ActivityResultContracts.RequestPermission(),
        ) { isGranted ->
            launcher?.unregister()
            // The isActive check stops a late answer from resuming a coroutine that has already
            // been cancelled.
            if (continuation.isActive) continuation.resume(isGranted)
        }
        continuation.invokeOnCancellation { launcher.unregister() }
        launcher.launch(permission)
    }
}
