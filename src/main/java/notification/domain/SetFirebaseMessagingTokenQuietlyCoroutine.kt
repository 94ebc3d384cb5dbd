/*
 * When invoked, refreshes the cached token through the repository that NotificationToken holds.
 */
package notification.domain

class SetFirebaseMessagingTokenQuietlyCoroutine(
    private val notificationToken: NotificationToken,
    private val token: String
) {
    suspend operator fun invoke() {
        notificationToken.setFirebaseMessagingTokenQuietly.notificationTokenRepository.refreshToken(token)
    }
}
