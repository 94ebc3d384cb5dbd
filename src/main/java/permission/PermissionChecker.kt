/*
 * Requests a permission through a dialog and reports, as a Single, whether it was granted. The
 * instance method shows a title, message and confirm text taken from string resources; the
 * companion version takes a merged permission and sets no texts. Both emit true without any dialog
 * when the permission array is empty.
 */
package permission

import android.content.Context
import androidx.annotation.StringRes
import show.grip.R
import permissiondialog.PermissionDialog
import permissiondialog.PermissionRequestBuilder
import app.permission.types.Permission
import io.reactivex.rxjava3.core.Single

class PermissionChecker(val context: Context) {

    fun checkPermissionWithMessages(
        permission: Permission,
        @StringRes titleRes: Int = R.string.setting_permission_settings_title2,
        @StringRes messageRes: Int = R.string.edit_rejected_permission,
        @StringRes confirmRes: Int = R.string.button_go_settings,
    ): Single<Boolean> {
        val permArray = permission.permissionArray
        if (permArray.isEmpty()) return Single.just(true)

        // Single.create runs the dialog again on each subscription.
        return Single.create(PermissionDialog(PermissionRequestBuilder().apply {
            // The builder gets a copy of the array, so later changes to it do not reach the
            // permission's own array.
            permissions = permArray.copyOf()
            title = context.getString(titleRes)
            message = context.getString(messageRes)
            confirmText = context.getString(confirmRes)
        }))
            .map { permissionResult ->
                permissionResult.granted
            }
    }

    companion object {
        fun checkPermission(permission: Permission.MergedPermission): Single<Boolean> {
            val permArray = permission.permissionArray
            if (permArray.isEmpty()) return Single.just(true)

            return Single.create(PermissionDialog(PermissionRequestBuilder().apply {
                permissions = permArray.copyOf()
            }))
                .map { permissionResult ->
                    permissionResult.granted
                }
        }
    }
}
