package click

import androidx.core.app.ActivityCompat
import androidx.navigation.findNavController
import app.permission.types.CameraPermission
import app.permission.types.Permission
import app.permission.types.PermissionProvider
import app.permission.types.RecordAudioPermission
import app.streamer.permission.PermissionPresenter
import app.ui.binding.ItemButtonsBinding

/**
 * Clicks of the streamer permission screen: each permission button asks the system for its
 * permissions; the screen re-reads the grants in onResume, after the system dialog closes.
 */
class PermissionClickHandler(
    val bindingProvider: () -> ItemButtonsBinding,
    val presenter: PermissionPresenter,
) {
    fun onCloseClick() {
        bindingProvider().root.findNavController().popBackStack()
    }

    // The provider's media permission, camera and record audio in one request.
    fun onAllPermissionClick() {
        request(PermissionProvider.getPermission().merge(CameraPermission.INSTANCE).merge(RecordAudioPermission.INSTANCE))
    }

    fun onMediaPermissionClick() {
        request(PermissionProvider.getPermission())
    }

    fun onCameraPermissionClick() {
        request(CameraPermission.INSTANCE)
    }

    fun onRecordAudioPermissionClick() {
        request(RecordAudioPermission.INSTANCE)
    }

    private fun request(permission: Permission) {
        val permissions = permission.permissionArray
        // No permissions to ask (media on API 33 and up) means nothing to show.
        if (permissions.isEmpty()) return
        ActivityCompat.requestPermissions(presenter.activity, permissions, REQUEST_CODE)
    }

    private companion object {
        const val REQUEST_CODE = 0
    }
}
