/*
 * Keeps the ProviderPair supplied at construction available through a read-only property.
 */
package notification4

import app.theme.ProviderPair

class NotificationRepositoryProvider(
    val notificationRepository: ProviderPair
)
