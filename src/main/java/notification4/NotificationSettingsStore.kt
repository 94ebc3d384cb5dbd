/*
 * Keeps the Configurator passed at construction as a read-only property.
 */
package notification4

import app.theme.Configurator

class NotificationSettingsStore(
    val notificationSettingsRepository: Configurator
)
