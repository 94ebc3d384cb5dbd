/*
 * Models an image as a local path or a remote address, and exposes it as a display string or as an
 * ImageUri of the matching kind.
 */
package app.model5

import app.model6.ImageUri

sealed interface ImageSource {
    val url: String
        get() = when (this) {
            is LocalUri -> path
            is RemoteUrl -> path + "?type=f&w=750"
        }

    val uri: ImageUri
        get() = when (this) {
            is LocalUri -> ImageUri.LocalUri(path)
            is RemoteUrl -> ImageUri.RemoteUrl(path)
        }

    data class LocalUri(val path: String) : ImageSource
    data class RemoteUrl(val path: String) : ImageSource
}
