package co.dalleno.splash.ui.work

import android.content.ContextWrapper
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.splash.SplashData
import app.splash.repository.SplashRepository
import app.splash2.SplashUpdater
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import splash.usecase.GetSplashList

class SplashWorkerTest {

    private var listed = false

    private val failingRepository = object : SplashRepository {
        override suspend fun updateAll(list: ArrayList<SplashData>) = Unit
        override suspend fun getAll(): List<SplashData> {
            listed = true
            throw IllegalStateException("no splash store")
        }
    }

    @Test
    fun aFailedRunAsksForARetry() {
        assertEquals(ListenableWorker.Result.retry(), runWorker(runAttemptCount = 0))
    }

    @Test
    fun givesUpAfterTheThirdAttemptWithoutLoading() {
        assertEquals(ListenableWorker.Result.failure(), runWorker(runAttemptCount = 3))
        assertFalse(listed)
    }

    private fun runWorker(runAttemptCount: Int): ListenableWorker.Result {
        val updater = SplashUpdater().apply { splashLogger = GetSplashList(failingRepository) }
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(),
            runAttemptCount, 0, { it.run() }, Dispatchers.Unconfined, unused(), unused(), unused(), unused(),
        )
        return runBlocking { SplashWorker(ContextWrapper(null), params, updater).doWork() }
    }

    // Executors and updaters the worker never touches in doWork.
    @Suppress("UNCHECKED_CAST")
    private fun <T> unused(): T = null as T
}
