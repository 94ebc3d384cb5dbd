/*
 * Keeps the given CameraSettingsRepository as an immutable repository property.
 */
package app.repository.holder2

import camerasettings.CameraSettingsRepository

class SettingsRepositoryHolder(val repository: CameraSettingsRepository)
