/*
 * Stores the Configurator passed in at construction as a read-only property.
 */
package notification4

import app.theme.Configurator

class NotificationSettingsCache(
    val notificationSettingsRepository: Configurator
)
