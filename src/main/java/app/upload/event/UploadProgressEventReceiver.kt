package app.upload.event

/**
 * What the upload progress banner sends to the view model of the upload it shows.
 */
interface UploadProgressEventReceiver {
    fun resetUpload()

    fun onRetryButtonClicked()

    fun onCloseButtonClicked()

    fun onGoToViewButtonClicked()

    fun onUploadCompleted()
}
