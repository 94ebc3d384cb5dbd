/*
 * Holds a cover image validation result: path, numeric code and optional message.
 */
package stream.model

data class GripLiveValidateCoverImageResultModel(
    val path: String,
    val code: Int,
    val message: String?,
)
