package app.notification.usecase

import app.notification2.NotificationSettingsStore

/**
 * Only exposes the NotificationSettingsStore it is given; it adds no behaviour.
 */
class NotificationSettingsHolder(val repository: NotificationSettingsStore)
