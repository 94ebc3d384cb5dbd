package app.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.main.navigation.AppContextHolder

/**
 * Checks runtime permissions against the application context that AppInitializer stores.
 */
object PermissionChecker {
    /**
     * True when the app does not hold [permission].
     */
    @JvmStatic
    fun isDenied(permission: String): Boolean =
        ContextCompat.checkSelfPermission(AppContextHolder.context, permission) != PackageManager.PERMISSION_GRANTED

    /**
     * True when [context] holds every one of [permissions] (none given counts as held).
     */
    @JvmStatic
    fun checkPermissions(context: Context, vararg permissions: String): Boolean =
        permissions.none { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
}
