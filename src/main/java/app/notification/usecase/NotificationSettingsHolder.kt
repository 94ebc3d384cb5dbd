/*
 * Wraps one NotificationSettingsStore and exposes it as a public property.
 */
package app.notification.usecase

import app.notification2.NotificationSettingsStore

class NotificationSettingsHolder(
    val settingsRepository: NotificationSettingsStore,
)
