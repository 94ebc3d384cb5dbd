/*
 * Holds one picker outcome: the result code, the returned Uri and its MIME type.
 */
package app.imagepick

import android.net.Uri

data class ImagePickResult(
    val resultCode: Int,
    val uri: Uri?,
    val mimeType: String?
)
