/*
 * Exposes the Configurator received at construction through a read-only property.
 */
package notification4

import app.theme.Configurator

class NotificationSettingsObserver(
    val notificationSettingsRepository: Configurator
)
