package uploadstatus

/**
 * How an upload job ended, as the upload workers report it to the tracker.
 */
sealed interface UploadStatus {
    /** The upload went through; contentId is the id of the new or edited content. */
    data class Completed(val contentId: String) : UploadStatus

    /** The upload failed; message is the error text to show. */
    data class Failed(val message: String?) : UploadStatus
}
