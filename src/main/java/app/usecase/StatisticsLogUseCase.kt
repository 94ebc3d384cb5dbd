/*
 * Runs observeShares and flushes the marketing logger only when it completes. If it errors,
 * doOnComplete is skipped, so no flush happens.
 */
package app.usecase

import app.analytics.MarketingLogger
import app.data.ShareApi
import io.reactivex.rxjava3.core.Completable

class StatisticsLogUseCase(private val statisticsRepository: ShareApi, private val marketingEventLogger: MarketingLogger) :
    CompletableUseCase<Unit> {

    override fun execute(param: Unit): Completable {
        return statisticsRepository.observeShares().doOnComplete { marketingEventLogger.flush() }
    }
}
