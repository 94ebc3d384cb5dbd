// Stand-in for the runtime-permission dialog library the app uses (minified `Tv.b_2`), which no
// registry serves (see README "Stand-ins"). A request whose permissions are all held answers
// granted at once; otherwise Android is asked through PermissionRequestActivity, and the answer is
// whether it granted every one. The library's explaining dialog (title, message) is not shown.
package permissiondialog

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.main.navigation.AppContextHolder
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import permission.PermissionResult

class PermissionDialog(val request: PermissionRequestBuilder) : SingleOnSubscribe<PermissionResult> {
    override fun subscribe(emitter: SingleEmitter<PermissionResult>) {
        val context = AppContextHolder.context
        val missing = request.permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            emitter.onSuccess(PermissionResult(true))
            return
        }
        val id = PermissionRequestActivity.request(context, missing.toTypedArray()) { granted ->
            emitter.onSuccess(PermissionResult(granted))
        }
        emitter.setCancellable { PermissionRequestActivity.cancel(id) }
    }
}
