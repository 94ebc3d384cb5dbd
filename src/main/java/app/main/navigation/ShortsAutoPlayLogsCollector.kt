/*
 * Forwards each list of shorts autoplay logs from LogAccumulators.shortsLog to the activity's
 * repository through sendBatch. A private sender wraps that call in a cold flow, and a private
 * handler logs failures.
 */
package app.main.navigation

import autoplay.AutoPlayLogData
import autoplay2.AutoPlayLogDomain
import show.grip.presentation.MainActivity
import app.math.LogAccumulators
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retry
import timber.log.Timber

class ShortsAutoPlayLogsCollector(private val activity: MainActivity) {

    private val shortsLogFlow = LogAccumulators.shortsLog.events

    /**
     * 시청한 자동재생 로그를 가져와서 서버로 전송한다.
     */
    suspend fun observeAutoPlayLogs() {
        // A newer list cancels an unfinished send through flatMapLatest. retry(2) allows up to
        // three attempts, and catch logs the final error so the outer collect keeps running.
        shortsLogFlow.flatMapLatest { logs ->
            ShortsAutoPlayLogsSender(activity, logs.map { AutoPlayLogDomain(it.mediaId, it.duration) }).send()
                .retry(2)
                .catch { error -> ShortsAutoPlayLogsErrorHandler()(error) }
        }.collect()
    }

    private class ShortsAutoPlayLogsSender(
        private val activity: MainActivity,
        private val logs: List<AutoPlayLogDomain>
    ) {
        suspend fun send() = flow {
            activity.autoPlayOnData.autoPlayOnDataWriter.repository.sendBatch(
                ArrayList(logs.map { AutoPlayLogData(it.mediaId, it.duration) })
            )
            // This line is reached only when sendBatch returns without throwing, so an emitted
            // Unit marks a completed send.
            emit(Unit)
        }
    }

    private class ShortsAutoPlayLogsErrorHandler {
        operator fun invoke(error: Throwable) {
            Timber.tag("ObserveShortsAutoPlayLogs").e(error)
        }
    }
}
