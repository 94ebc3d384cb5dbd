/*
 * A data holder for one path string, with an empty companion object.
 */
package upload

data class UploadResultData(
	val path: String
) {
	companion object
}
