/*
 * Holds the Configurator supplied at construction and exposes it unchanged.
 */
package notification4

import app.theme.Configurator

class NotificationSettingsProvider(
    val notificationSettingsRepository: Configurator
)
