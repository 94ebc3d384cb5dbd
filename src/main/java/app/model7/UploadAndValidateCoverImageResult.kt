/*
 * Result of a cover image upload: a path plus an optional message.
 */
package app.model7

data class UploadAndValidateCoverImageResult(
    val path: String,
    val message: String?
)
