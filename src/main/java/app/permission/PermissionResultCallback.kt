package app.permission

import androidx.activity.result.ActivityResultCallback

/**
 * Result of [registerPermissionLauncher]: runs the launch's action when every asked permission is
 * granted, else [onPermissionDenied].
 */
class PermissionResultCallback(
    private val onPermissionDenied: () -> Unit
) : ActivityResultCallback<Pair<Map<String, Boolean>?, () -> Unit>> {
    override fun onActivityResult(result: Pair<Map<String, Boolean>?, () -> Unit>) {
        val grants = result.first
        if (!grants.isNullOrEmpty() && grants.values.all { it }) {
            result.second()
        } else {
            onPermissionDenied()
        }
    }
}
