/*
 * Holds a Configurator received at construction and exposes it as a property.
 */
package notification4

import app.theme.Configurator

class ToggleController(
    val notificationSettingsRepository: Configurator
)
