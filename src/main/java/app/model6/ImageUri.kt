/*
 * Distinguishes an image given by a local path from one given by a remote URL.
 */
package app.model6

sealed interface ImageUri {
    data class LocalUri(val path: String) : ImageUri
    data class RemoteUrl(val path: String) : ImageUri
}
