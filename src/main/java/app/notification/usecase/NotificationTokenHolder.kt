/*
 * Exposes a TokenRepository through the read-only notificationTokenRepository property.
 */
package app.notification.usecase

import app.notification2.TokenRepository

class NotificationTokenHolder(val notificationTokenRepository: TokenRepository)
