package app.permission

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
}
