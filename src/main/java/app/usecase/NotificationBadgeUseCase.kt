package app.usecase

import app.data.DataSource
import app.notification2.NotificationBadgeRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.rx3.rxCompletable

class NotificationBadgeUseCase(
    val notificationBadgeCountRepository: NotificationBadgeRepository,
    val gripShowNotificationRepository: DataSource,
    topics: String?,
    alternateTopic: String?,
) : LoadMoreUseCase<Unit, NotificationDashboardState>() {

    /**
     * An empty alternateTopic falls back to topics; if both are null or empty, topic is null.
     */
    val topic = (alternateTopic?.takeIf { it.isNotEmpty() }) ?: (topics?.takeIf { it.isNotEmpty() })

    /**
     * The badge count is refreshed only after observeDataSet completes, and only for a logged-in
     * user.
     */
    override fun update(param: Unit, isLogin: Boolean): Completable =
        gripShowNotificationRepository
            .observeDataSet(topic, isLogin)
            .andThen(
                if (isLogin) {
                    // rxCompletable wraps the suspending refresh so it can be chained after the Rx
                    // Completable.
                    rxCompletable { notificationBadgeCountRepository.refresh() }
                } else {
                    Completable.complete()
                }
            )

    /**
     * Reads use the same topic that update loads, so both stay on one data set.
     */
    override fun observe(param: Unit): Flowable<NotificationDashboardState> =
        gripShowNotificationRepository.loadDataResult(topic)
}
