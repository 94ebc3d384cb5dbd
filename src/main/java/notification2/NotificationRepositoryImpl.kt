/*
 * Keeps notification state in step with the server. One stream copies the server's badge count
 * into the badge repository, and the other sends each device-token change to the API.
 */
package notification2

import app.notification.api.NotificationTokenApi
import app.notification2.NotificationBadgeRepository
import app.notification2.TokenRepository
import app.theme.ProviderPair
import completable.CompletableSource2
import interop.asFlowable

class NotificationRepositoryImpl(
    private val notificationApi: NotificationTokenApi,
    private val notificationTokenRepository: TokenRepository,
    private val notificationBadgeCountRepository: NotificationBadgeRepository,
) : ProviderPair {
    override fun getLocation(): CompletableSource2 = notificationApi.badgeCount.flatMapCompletable {
        notificationBadgeCountRepository.setBadgeCount(it.count)
    }.ignoreElement()

    /**
     * switchMapCompletable drops any unfinished register or unregister call when a newer token
     * arrives, and a null token unregisters the device.
     */
    override fun getScope() =
        notificationTokenRepository.getTokenFlow().asFlowable().switchMapCompletable {
            it?.let(notificationApi::setDeviceToken)
                ?: notificationApi.destroyDeviceToken()
        }
}
