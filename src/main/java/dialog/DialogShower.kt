package dialog

import android.net.Uri
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import co.dalleno.shorts.ui.upload.viewmodel.ShortsUploadViewModel
import show.grip.R

/**
 * The shorts upload screen's dialogs (ShortsUploadFragment's `dialogShower`, as R8 SwitchingProvider 7 builds it: the
 * fragment manager that hides them while the user's stay pauses, the upload view model, the nav controller).
 * Each invalid-media dialog explains why the picked media was refused; the ratio one can take the media anyway.
 */
class DialogShower(
    val fragmentManager: FragmentManager,
    val viewModel: ShortsUploadViewModel,
    val navController: () -> NavController,
) {
    fun showMessage(message: Int) {
        commonConfirmDialog(fragmentManager, TAG) {
            it.message { message }
            it.positiveButton({ R.string.shorts_upload_confirm })
        }
    }

    /** Media that is not 9:16 to 3:4 portrait: the user may still take it. */
    fun showInvalidRatio(uri: Uri) {
        commonConfirmDialog(fragmentManager, TAG) {
            it.message { R.string.shorts_upload_invalid_ratio }
            it.negativeButton({ R.string.shorts_upload_cancel }, false)
            it.positiveButton({ R.string.shorts_upload_use_anyway })
            it.onConfirm { viewModel.onMediaPicked(uri) }
        }
    }

    private companion object {
        const val TAG = "ShortsUploadDialogShower"
    }
}
