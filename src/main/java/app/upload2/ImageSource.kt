/*
 * Tags each image path as either a local URI or a remote URL.
 */
package app.upload2

sealed class ImageSource {
    abstract val path: String

    data class LocalUri(override val path: String) : ImageSource()
    data class RemoteUrl(override val path: String) : ImageSource()
}
