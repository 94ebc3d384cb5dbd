/*
 * Prefetches splash images into Glide's cache in a background job: doWork asks SplashUpdater's
 * splashLogger for a list of entries and loads each imageUrl in turn. Each load suspends until the
 * ContinuationImageListener resumes it, so images load one after another. Any exception from
 * either step is logged under the SplashWorker tag and turns into a retry.
 */
package co.dalleno.splash.ui.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.bumptech.glide.Glide
import app.image.ContinuationImageListener
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber
import app.splash2.SplashUpdater

class SplashWorker(
    val context: Context,
    workerParams: WorkerParameters,
    val splash: SplashUpdater,
) : CoroutineWorker(context, workerParams) {

    // Gives up after the third attempt; any error while loading asks for a retry
    override suspend fun doWork(): Result = if (runAttemptCount > 2) {
        Result.failure()
    } else runCatching {
        val about = splash.splashLogger.invoke()
        for (info in about) loadImage(info.imageUrl)
    }.onFailure {
        Timber.tag("SplashWorker")
        Timber.e(it)
    }.fold(onFailure = {
        Result.retry()
    }, onSuccess = {
        Result.success()
    })

    /**
     * Returns only once the listener resumes cont; until then, or until the job is cancelled,
     * doWork stays suspended on this URL.
     */
    suspend fun loadImage(url: String): Unit = suspendCancellableCoroutine { cont ->
        val limit = ContinuationImageListener(cont, url)
        val dismissal = Glide.with(context)
            .load(url)
            .listener(limit)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        with(dismissal) {
            // Int.MIN_VALUE for both sides keeps the image at its original size
            preload(Int.MIN_VALUE, Int.MIN_VALUE)
        }
    }

}
