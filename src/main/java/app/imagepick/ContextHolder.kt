package app.imagepick

import android.content.Context
import android.net.Uri
import permission.PermissionChecker
import app.permission.types.WritePermission

class ContextHolder(val context: Context) {
    /**
     * Crops only after write permission is granted; a denial completes with no value.
     */
    fun cropImage(
        sourceUri: Uri,
        maxWidth: Int,
        maxHeight: Int,
        crtX: Float,
        crtY: Float,
        isMimeCheck: Boolean = false
    ) = permissionChecker
        .request(WritePermission)
        .filter { it }
        .flatMap(CropFunction(sourceUri, this, isMimeCheck, maxWidth, maxHeight, crtX, crtY))

    /**
     * Matched as exact strings against the source's MIME type.
     */
    val allowedMimeTypes = listOf("image/png", "image/jpg", "image/jpeg")

    val permissionChecker by lazy { PermissionChecker(context) }
}
