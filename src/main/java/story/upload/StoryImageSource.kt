/*
 * Tells a story image on the device from one at a remote path.
 */
package story.upload

sealed interface StoryImageSource {
    data class LocalImageSource(val path: String) : StoryImageSource
    data class RemoteImageSource(val path: String) : StoryImageSource
}
