package app.usecase

import app.data.DataSource
import app.model7.NotificationItem
import app.notification2.NotificationBadgeRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.rx3.rxCompletable

class NotificationBadgeUseCase(
    val notificationBadgeCountRepository: NotificationBadgeRepository,
    val gripShowNotificationRepository: DataSource,
    topics: String?,
    alternateTopic: String?,
) : LoadMoreUseCase<Unit, NotificationItem>() {

    /**
     * An empty alternateTopic falls back to topics; if both are null or empty, topic is null.
     */
    val topic = (alternateTopic?.takeIf { it.isNotEmpty() }) ?: (topics?.takeIf { it.isNotEmpty() })

    /**
     * The badge count is synced only after observeDataSet completes, and only when the first page
     * was reloaded.
     */
    override fun fetch(param: Unit, isNew: Boolean): Completable =
        gripShowNotificationRepository
            .observeDataSet(topic, isNew)
            .andThen(
                if (isNew) {
                    // rxCompletable wraps the suspending refresh so it can be chained after the Rx
                    // Completable.
                    rxCompletable { notificationBadgeCountRepository.syncBadgeCount() }
                } else {
                    Completable.complete()
                }
            )

    /**
     * Reads use the same topic that fetch loads, so both stay on one data set.
     */
    override fun observe(param: Unit): Flowable<List<NotificationItem>> =
        gripShowNotificationRepository.loadDataResult(topic)
}
