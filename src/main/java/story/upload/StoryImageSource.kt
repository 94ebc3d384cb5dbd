package story.upload

sealed interface StoryImageSource {
    data class LocalUri(val path: String) : StoryImageSource
    data class RemoteUrl(val path: String) : StoryImageSource
}
