/*
 * Exposes a NotificationBadgeRepository through the read-only repository property.
 */
package app.notification.usecase

import app.notification2.NotificationBadgeRepository

class BadgeCountRepositoryHolder(val repository: NotificationBadgeRepository)
