/*
 * An upload outcome: none, success with a content id, or failure with a message.
 */
package upload

sealed interface UploadResult {
	data object None : UploadResult
	data class Success(val contentId: String) : UploadResult
	data class Failed(val message: String) : UploadResult
}
