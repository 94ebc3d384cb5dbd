/*
 * Offers two ways to get an image, each ending in the cropper. Camera capture first requests the
 * camera permission, then crops the shared temporary file. Gallery picking builds a chooser from
 * the get-content intent and any installed pick activities, launches it for a result, and crops
 * the returned item.
 */
package image.picker

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.provider.MediaStore
import activityresult.ActivityResultRequest
import app.permission.types.CameraPermission

class ImageSourcePicker(context: Context) {
    val imageCapture = ImageCaptureHandler(context)
    val galleryImageChooser = GalleryImageChooser(context)

    fun captureImage() = imageCapture.run {
        // The crop starts only once the permission request emits; if it emits nothing, no crop
        // runs.
        permissionRequester.request(CameraPermission, StringsR.dialog_message_camera_permission_denied_request_perm)
            .flatMapMaybe { imageCropper.crop(tempImageUri) }
    }

    fun pickFromGallery() = galleryImageChooser.run {
        val activityResultRequest = ActivityResultRequest(context)
        val getContentIntent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            .setType("image/*")
        // Each activity that answers the pick intent becomes an explicit intent, pinned to its own
        // component and package.
        val galleryIntents = context.packageManager.queryIntentActivities(pickIntent, 0).map { info ->
            val activityInfo = info.activityInfo
            val packageName = activityInfo.packageName
            val name = activityInfo.name
            Intent(pickIntent).setComponent(ComponentName(packageName, name)).setPackage(packageName)
        }.toList()
        // Use the first gallery app directly when nothing handles GET_CONTENT
        val chooserTarget =
            if (context.packageManager.queryIntentActivities(getContentIntent, 0).isEmpty() && galleryIntents.isNotEmpty()) {
                galleryIntents.first()
            } else {
                getContentIntent
            }
        // The pinned gallery intents are added as extra chooser entries, so with no get-content
        // handler the first gallery app can appear twice.
        val chooser = Intent.createChooser(chooserTarget, "Select source")
            .putExtra(Intent.EXTRA_INITIAL_INTENTS, galleryIntents.toTypedArray<Parcelable>())
        // Whatever the launched activity returns is handed straight to the cropper.
        activityResultRequest.launch(chooser)
            .flatMapMaybe { result -> imageCropper.crop(result) }
    }
}
