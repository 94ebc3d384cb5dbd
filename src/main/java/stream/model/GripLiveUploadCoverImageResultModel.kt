/*
 * Holds a cover image upload result: a path and an optional message.
 */
package stream.model

data class GripLiveUploadCoverImageResultModel(
    val path: String,
    val message: String?,
)
