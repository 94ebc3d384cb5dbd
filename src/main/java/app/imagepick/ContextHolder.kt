package app.imagepick

import android.content.Context
import android.net.Uri
import app.permission.types.WritePermission
import io.reactivex.rxjava3.core.Maybe

class ContextHolder(val context: Context) {
    /**
     * Crops only when write permission is held (the caller asks for it first, e.g. with
     * `registerPermissionLauncher(WritePermission)`); without it completes with no value.
     */
    fun cropImage(
        sourceUri: Uri,
        maxWidth: Int,
        maxHeight: Int,
        crtX: Float,
        crtY: Float,
        isMimeCheck: Boolean = false
    ) = Maybe.fromCallable { WritePermission.INSTANCE.isGranted() }
        .filter { it }
        .flatMap(CropFunction(sourceUri, this, isMimeCheck, maxWidth, maxHeight, crtX, crtY))

    /**
     * Matched as exact strings against the source's MIME type.
     */
    val allowedMimeTypes = listOf("image/png", "image/jpg", "image/jpeg")
}
