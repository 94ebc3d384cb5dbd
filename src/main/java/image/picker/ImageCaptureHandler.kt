/*
 * Groups a permission checker, an image cropper and a content URI for a cache file, all built from
 * the same context.
 */
package image.picker

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import app.permission.PermissionChecker
import crop.ImageCropper

class ImageCaptureHandler(val context: Context) {

    val permissionRequester = PermissionChecker(context)
    val imageCropper = ImageCropper(context)

    /**
     * Same cache file name as the gallery chooser's URI, so both resolve to one shared file that
     * each write replaces.
     */
    val tempImageUri: Uri
        get() = FileProvider.getUriForFile(
            context,
            "${context.applicationContext.packageName}.fileprovider",
            File(context.cacheDir.path, "temp.jpg")
        )
}
