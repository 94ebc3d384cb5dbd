/*
 * Forwards each list of content autoplay logs from LogAccumulators.contentLog to the activity's
 * repository through retryBatch. A private sender wraps that call in a cold flow, and a private
 * handler logs any error that is left.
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

class AutoPlayLogsCollector(
    private val activity: MainActivity
) {

    private val contentLogFlow = LogAccumulators.contentLog.events

    /**
     * 시청한 자동재생 로그를 가져와서 서버로 전송한다.
     */
    suspend fun observeAutoPlayLogs() {
        // flatMapLatest cancels a send still in flight when a newer list arrives. retry(2) re-runs
        // the cold flow, so the repository call is tried up to three times, and catch keeps the
        // last failure from ending the outer collection.
        contentLogFlow.flatMapLatest { logs ->
            ContentAutoPlayLogsSender(activity, logs.map { AutoPlayLogDomain(it.mediaId, it.duration) }).send()
                .retry(2)
                .catch { error -> ContentAutoPlayLogsErrorHandler()(error) }
        }.collect()
    }

    private class ContentAutoPlayLogsSender(
        private val activity: MainActivity,
        private val logs: List<AutoPlayLogDomain>
    ) {
        suspend fun send() = flow {
            activity.autoPlayOnData.autoPlayOnDataReader.repository.retryBatch(
                ArrayList(logs.map { AutoPlayLogData(it.mediaId, it.duration) })
            )
            emit(Unit)
        }
    }

    private class ContentAutoPlayLogsErrorHandler {
        operator fun invoke(error: Throwable) {
            Timber.tag("ObserveContentAutoPlayLogs").e(error)
        }
    }
}
