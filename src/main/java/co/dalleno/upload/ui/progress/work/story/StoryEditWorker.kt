/*
 * Edits a story as WorkManager background work. The StoryViewModel's editStory callable runs, and
 * UploadTracker then gets either a Completed status with the id it returns or a Failed status
 * whose message ErrorMessageConverter builds from the thrown error.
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
class StoryEditWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    val story: StoryViewModel,
    val upload: UploadTracker,
    val errorMessageConverter: ErrorMessageConverter
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result = try {
        val editStory = story.editStory
        val editStoryId = editStory()
        upload.post(UploadStatus.Completed(editStoryId))
        Result.success()
    } catch (throwable: Throwable) {
        // The tag applies only to the next Timber call, so the error logged below carries this
        // tag.
        Timber.tag("ZendeTecWorker")
        Timber.e(throwable)
        upload.post(UploadStatus.Failed(errorMessageConverter.getErrorMessage(throwable)))
        Result.failure()
    }
}
