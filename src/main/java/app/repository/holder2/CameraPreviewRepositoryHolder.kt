/*
 * Carries one CameraSettingsRepository, set at construction and never reassigned.
 */
package app.repository.holder2

import camerasettings.CameraSettingsRepository

class CameraPreviewRepositoryHolder(val cameraRepository: CameraSettingsRepository)
