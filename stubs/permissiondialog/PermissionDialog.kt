// Stand-in for the runtime-permission dialog library the app uses (minified `Tv.b_2`), which no
// registry serves (see README "Stand-ins"). No permission dialog is here: every request is
// answered not granted at once, and nothing is shown.
package permissiondialog

import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import permission.PermissionResult

class PermissionDialog(val request: PermissionRequestBuilder) : SingleOnSubscribe<PermissionResult> {
    override fun subscribe(emitter: SingleEmitter<PermissionResult>) {
        emitter.onSuccess(PermissionResult(false))
    }
}
