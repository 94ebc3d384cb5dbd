/*
 * Runs a shorts upload as WorkManager background work. The controller's uploadShorts callable does
 * the upload, and its result goes to UploadTracker: the returned video id as a Completed status,
 * or any thrown error as a Failed status with the message ErrorMessageConverter builds.
 */
package co.dalleno.upload.ui.progress.work.shorts

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import timber.log.Timber
import app.neterror.ErrorMessageConverter
import app.shorts2.ShortsController
import tracker.UploadTracker
import uploadstatus.UploadStatus

@HiltWorker
class ShortsUploadWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    val shorts: ShortsController,
    val upload: UploadTracker,
    val errorMessageConverter: ErrorMessageConverter
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result = try {
        val uploadShorts = shorts.uploadShorts
        // Suspends until the upload returns; if it throws, Completed is never posted and control
        // moves to the catch.
        val videoId = uploadShorts()
        upload.post(UploadStatus.Completed(videoId))
        Result.success()
    } catch (throwable: Throwable) {
        Timber.tag("ShortsUploadWorker")
        Timber.e(throwable)
        upload.post(UploadStatus.Failed(errorMessageConverter.getErrorMessage(throwable)))
        // failure() ends this work without a retry, so the Failed status just posted is the last
        // one for this run.
        Result.failure()
    }
}
