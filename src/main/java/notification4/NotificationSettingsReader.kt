/*
 * Wraps a Configurator given at construction, readable through its property.
 */
package notification4

import app.theme.Configurator

class NotificationSettingsReader(
    val notificationSettingsRepository: Configurator
)
