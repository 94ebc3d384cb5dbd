package app.notification.permission

import android.Manifest
import android.os.Build
import androidx.fragment.app.FragmentActivity
import compat.NotificationHelper
import request.PermissionRequest
import util.PermissionHelper

class NotificationPermissionRequester(
    private val activity: FragmentActivity
) {
    private val managerCompat: NotificationHelper = NotificationHelper(activity)
    private val tedPermission: PermissionHelper = PermissionHelper()

    suspend fun request(): RequestResult {
        return when {
            NotificationHelper.Compat.areNotificationsEnabled(managerCompat.notificationManager) -> RequestResult.AlreadyGranted
            Build.VERSION_CODES.TIRAMISU > Build.VERSION.SDK_INT -> RequestResult.NotRequired
            tedPermission.isRequired(activity, Manifest.permission.POST_NOTIFICATIONS).not() -> RequestResult.NotRequired
            else -> {
                val permissionRequest = PermissionRequest()
                permissionRequest.permissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
                val result = permissionRequest.check()
                if (result.isGranted) RequestResult.Granted
                else RequestResult.Denied
            }
        }
    }
}
