/*
 * Dispatches clicks to one of several unrelated targets, chosen by the integer kind. The target is
 * cast to whatever type that kind requires. Kinds 0 to 4 have their own branches, and any other
 * value casts target to DeviceAuthDialog. A mismatched pair throws a ClassCastException when the
 * view is clicked.
 */
package app.ui.listeners

import android.view.View
import app.common2.dismissSafely
import app.dialog.DialogLauncher
import app.permission.types.RecordAudioPermission
import app.rx.addTo
import app.shorts.upload2.ShortsUploadDependencies
import co.dalleno.notification.ui.dialog.marketing.NotificationMarketingSettingDialogFragment
import com.facebook.login.DeviceAuthDialog
import io.channel.libs.youtube.ui.DefaultPlayerUiController
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import permission.PermissionChecker
import recommend.ui.ValnoLioPresenter
import app.ui.click4.PermissionsFragmentDeps

class DispatchingClickListener(val target: Any, val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as NotificationMarketingSettingDialogFragment).dismissSafely()
            1 -> {
                val requester = (target as PermissionsFragmentDeps).permissionRequester
                // Requests the record-audio permission and delivers the result on the main thread
                // to onPermissionResult. The subscription is added to requester.disposables, so
                // disposing that container also cancels a request that is still pending.
                PermissionChecker.requestOnClickPermissions(
                    requester.permissionManager,
                    RecordAudioPermission,
                    0,
                    14
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { result -> requester.onPermissionResult(result) }
                    .addTo(requester.disposables)
            }

            2 -> {
                val dialogShower = (target as ShortsUploadDependencies).dialogShower
                // The dialog is created lazily inside the lambda and launched on the dialog
                // shower's host under a fixed tag string.
                DialogLauncher.launch(dialogShower.host, "ShortsUploadDialogShower") {
                    dialogShower.createDialog()
                }
            }

            3 -> (target as ValnoLioPresenter).eventReceiver.onDismiss()
            4 -> DefaultPlayerUiController.f(target as DefaultPlayerUiController, view)
            else -> (target as DeviceAuthDialog).x()
        }
    }
}
