package zendetec

/**
 * Which upload a progress state or dialog event belongs to: the shorts upload or the story upload.
 */
enum class UploadType {
    Shorts,
    Story,
}
