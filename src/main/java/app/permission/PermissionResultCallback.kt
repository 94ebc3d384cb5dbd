package app.permission

import androidx.activity.result.ActivityResultCallback

/**
 * Result of [registerPermissionLauncher]: runs the launch's action when every asked permission is
 * granted, else [onPermissionDenied].
 */
class PermissionResultCallback(
    private val onPermissionDenied: () -> Unit,
    /** What the launch asks for; with nothing to ask (the write permission on API 30 and up) the empty result is a grant. */
    private val askedPermissions: Array<String>,
) : ActivityResultCallback<Pair<Map<String, Boolean>?, () -> Unit>> {
    override fun onActivityResult(result: Pair<Map<String, Boolean>?, () -> Unit>) {
        val grants = result.first
        if (grants != null && (askedPermissions.isEmpty() || grants.isNotEmpty() && grants.values.all { it })) {
            result.second()
        } else {
            onPermissionDenied()
        }
    }
}
