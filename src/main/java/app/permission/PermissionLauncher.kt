package app.permission

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import app.lazy.factory.SessionResSupplier
import app.permission.types.Permission

fun ActivityResultCaller.registerPermissionLauncher(
    permission: Permission,
    onPermissionDenied: app.provider.Provider<Unit>
): ActivityResultLauncher<app.provider.Provider<Unit>> {
    return registerForActivityResult(object : ActivityResultContract<app.provider.Provider<Unit>, Pair<Map<String, Boolean>?, app.provider.Provider<Unit>>>() {
        
        // Holds the input of the last launch, because parseResult receives only the result code
        // and intent and must pair the outcome with it.
        private var pendingInput: app.provider.Provider<Unit> = SessionResSupplier()
        private val helper = ActivityResultContracts.RequestMultiplePermissions()
        
        override fun createIntent(context: android.content.Context, input: app.provider.Provider<Unit>): android.content.Intent {
            // Stored before the intent is built so the result parsed later matches this launch; a
            // second launch before the first returns would overwrite it.
            pendingInput = input
            return helper.createIntent(context, permission.getPermissionArray())
        }
        
        override fun getSynchronousResult(context: android.content.Context, input: app.provider.Provider<Unit>): ActivityResultContract.SynchronousResult<Pair<Map<String, Boolean>?, app.provider.Provider<Unit>>>? {
            // When the platform reports every permission already granted, no dialog is shown and
            // the current input is returned directly.
            val grantResult = helper.getSynchronousResult(
                context = context,
                input = permission.getPermissionArray()
            )
            return grantResult?.let { 
                ActivityResultContract.SynchronousResult(Pair(it.value, input)) 
            }
        }
        
        override fun parseResult(resultCode: Int, intent: android.content.Intent?): Pair<Map<String, Boolean>?, app.provider.Provider<Unit>> {
            // The map is nullable in the pair; a cancelled or empty result reaches the callback
            // without the launch's input being lost.
            val result = helper.parseResult(resultCode, intent)
            return Pair(result, pendingInput)
        }
    }, PermissionResultCallback(onPermissionDenied))
}
