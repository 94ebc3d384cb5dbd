/*
 * Describes a stream update; every field except the identifier is nullable.
 */
package stream.model

data class GripLiveUpdateStreamingModel(
    val streamingId: String,
    val title: String?,
    val notice: String?,
    val coverImagePath: String?,
    val tags: List<String>?,
)
