/*
 * Wraps a NotificationBadgeRepository and exposes it as the public repository property, adding no
 * logic.
 */
package app.notification.usecase

import app.notification2.NotificationBadgeRepository

class GetNotificationBadgeCount(val repository: NotificationBadgeRepository)
