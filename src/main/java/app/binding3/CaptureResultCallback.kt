/*
 * Handles the outcome of a CameraX image save into outputFile. On success it decodes that file
 * into a Bitmap, shrinks it when it is wider than 750 pixels, and hands it to the fragment's view
 * model through capturedBitmap.accept. On failure it only logs the exception.
 */
package app.binding3

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import java.io.File
import show.grip.presentation.beltefen.camera.CameraFragment
import timber.log.Timber

class CaptureResultCallback(val outputFile: File, val fragment: CameraFragment): ImageCapture.OnImageSavedCallback {

    override fun onError(exc: ImageCaptureException) {
        // Timber.tag applies only to the next log call on this thread, so it has to come directly
        // before Timber.e.
        Timber.tag("CameraFragment")
        Timber.e(exc)
    }

    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
        val savedUri = Uri.fromFile(outputFile)
        val viewModel = fragment.viewModel
        val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ImageDecoder.decodeBitmap(
                ImageDecoder.createSource(fragment.requireContext().contentResolver, savedUri)
            )
        } else {
            MediaStore.Images.Media.getBitmap(fragment.requireContext().contentResolver, savedUri)
        }
        viewModel.capturedBitmap.accept(
            bitmap.let {
                // Any image wider than 750 px becomes exactly 750x750, so a 1080x1440 shot is
                // stretched to a square, while a 640-wide image passes through unchanged.
                if (it.width > 750) {
                    Bitmap.createScaledBitmap(it, 750, 750, true)
                } else {
                    it
                }
            }
        )
    }

}
