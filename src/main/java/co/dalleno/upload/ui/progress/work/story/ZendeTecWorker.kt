/*
 * Uploads a story as WorkManager background work. The StoryViewModel's uploadStory callable
 * returns a story object, and its storyId is posted to UploadTracker as Completed. Any exception
 * is logged, turned into a message, and posted as Failed before the work ends.
 */
package co.dalleno.upload.ui.progress.work.story

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import timber.log.Timber
import app.neterror.ErrorMessageConverter
import app.story.StoryViewModel
import tracker.UploadTracker
import uploadstatus.UploadStatus

@HiltWorker
class ZendeTecWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    val story: StoryViewModel,
    val upload: UploadTracker,
    val errorMessageConverter: ErrorMessageConverter
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result = try {
        val uploadStory = story.uploadStory
        val storyDomain = uploadStory()
        // Only the storyId field of the returned object is reported; if the upload throws, this
        // post is skipped.
        upload.post(UploadStatus.Completed(storyDomain.storyId))
        Result.success()
    } catch (throwable: Throwable) {
        Timber.tag("ZendeTecWorker")
        Timber.e(throwable)
        upload.post(UploadStatus.Failed(errorMessageConverter.getErrorMessage(throwable)))
        Result.failure()
    }
}
