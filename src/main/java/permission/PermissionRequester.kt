/*
 * Suspending counterpart to the dialog check: it returns true at once for an empty permission
 * array, or else awaits a request that shows the given texts and returns whether access was
 * granted.
 */
package permission

import android.content.Context
import permissionrequest.SuspendPermissionRequest
import app.permission.types.Permission

class PermissionRequester(val context: Context) {
    suspend fun requestWithFeedback(
        permission: Permission,
        titleResId: Int,
        messageResId: Int,
        confirmResId: Int,
    ): Boolean {
        val permArray = permission.permissionArray
        if (permArray.isEmpty()) return true

        return SuspendPermissionRequest().apply {
            permissions = permArray.copyOf()
            title = context.getString(titleResId)
            message = context.getString(messageResId)
            confirmText = context.getString(confirmResId)
        }.await().granted
    }
}
