/*
 * Holds one CameraSettingsRepository, exposed as the read-only repository property.
 */
package app.repository.holder2

import camerasettings.CameraSettingsRepository

class RepositoryHolder(val repository: CameraSettingsRepository)
