/*
 * Registers a launcher whose input is a callback. Launching it requests every permission in the
 * Permission's array. The grant map is then passed, together with that callback, to a
 * PermissionResultCallback that also holds the denial handler. The custom contract wraps
 * RequestMultiplePermissions only so the callback can travel through the permission round trip.
 */
package app.permission

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import app.permission.types.Permission

fun ActivityResultCaller.registerPermissionLauncher(
    permission: Permission,
    onPermissionDenied: () -> Unit
): ActivityResultLauncher<() -> Unit> {
    return registerForActivityResult(object : ActivityResultContract<() -> Unit, Pair<Map<String, Boolean>?, () -> Unit>>() {
        
        // Keeps the callback from the latest createIntent, because parseResult receives no input
        // and must still return it. It starts as a no-op.
        private var pendingInput: () -> Unit = {}
        private val helper = ActivityResultContracts.RequestMultiplePermissions()
        
        override fun createIntent(context: android.content.Context, input: () -> Unit): android.content.Intent {
            pendingInput = input
            return helper.createIntent(context, permission.permissionArray)
        }
        
        override fun getSynchronousResult(context: android.content.Context, input: () -> Unit): ActivityResultContract.SynchronousResult<Pair<Map<String, Boolean>?, () -> Unit>>? {
            val grantResult = helper.getSynchronousResult(
                context = context,
                input = permission.permissionArray
            )
            // A non-null helper result, for example when every permission is already granted,
            // skips the dialog. The input is then paired directly instead of going through
            // pendingInput.
            return grantResult?.let { 
                ActivityResultContract.SynchronousResult(Pair(it.value, input)) 
            }
        }
        
        // A null map from the helper is passed on as is, next to the stored callback.
        override fun parseResult(resultCode: Int, intent: android.content.Intent?): Pair<Map<String, Boolean>?, () -> Unit> {
            val result = helper.parseResult(resultCode, intent)
            return Pair(result, pendingInput)
        }
    }, PermissionResultCallback(onPermissionDenied, permission.permissionArray))
}
