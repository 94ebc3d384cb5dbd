/*
 * Runs a SplashWorker's doWork directly, without WorkManager scheduling it, by building its
 * WorkerParameters by hand and giving it a SplashUpdater whose list use case reads a stub
 * repository. Each test picks the run attempt count and what the repository's read does, then
 * checks the Result. An empty list gives success, a read that throws on attempt 1 gives retry, and
 * attempt 3 gives failure without the repository being read at all.
 */
package co.dalleno.splash.ui.work

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.splash.SplashData
import app.splash.repository.SplashRepository
import app.splash2.SplashUpdater
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import splash.usecase.GetSplashList

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SplashWorkerTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * getAll runs the given lambda on each call, so a test can return a list, throw, or record
     * that a read happened; updateAll ignores its list.
     */
    private class Repository(private val all: () -> List<SplashData>) : SplashRepository {
        override suspend fun updateAll(list: ArrayList<SplashData>) = Unit
        override suspend fun getAll(): List<SplashData> = all()
    }

    /**
     * WorkerParameters requires a WorkerFactory; this one returns null for every class name.
     */
    private val noWorkers = object : WorkerFactory() {
        override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? = null
    }

    /**
     * runAttemptCount is placed in the parameters, where the worker reads its attempt number. The
     * progress and foreground updaters throw, so any progress or foreground call from the worker
     * fails the test.
     */
    private fun worker(runAttemptCount: Int, all: () -> List<SplashData>): SplashWorker {
        // One single-thread executor serves both as the background executor and under the
        // WorkManagerTaskExecutor.
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), runAttemptCount, 0,
            executor, Dispatchers.Unconfined, WorkManagerTaskExecutor(executor), noWorkers,
            ProgressUpdater { _, _, _ -> throw UnsupportedOperationException() },
            ForegroundUpdater { _, _, _ -> throw UnsupportedOperationException() },
        )
        // as AppComponent builds it: the updater's list use case reads the splash repository
        val updater = SplashUpdater().apply { splashLogger = GetSplashList(Repository(all)) }
        return SplashWorker(context, params, updater)
    }

    @Test
    fun nothingToPreloadSucceeds() = runBlocking {
        // Attempt 0 with an empty list: nothing to preload, so success.
        assertEquals(ListenableWorker.Result.success(), worker(0) { emptyList() }.doWork())
    }

    @Test
    fun failingListIsRetried() = runBlocking {
        // The lambda throws when getAll is called, and the worker answers retry on attempt 1.
        assertEquals(ListenableWorker.Result.retry(), worker(1) { throw IllegalStateException("db") }.doWork())
    }

    @Test
    fun fourthAttemptFailsWithoutLoading() = runBlocking {
        // Stays false only if the worker never calls getAll.
        var read = false
        // Attempts count from 0, so 3 is the fourth run.
        val result = worker(3) { read = true; emptyList() }.doWork()
        assertEquals(ListenableWorker.Result.failure(), result)
        assertEquals(false, read)
    }
}
