/*
 * Holds one CameraSettingsRepository given at construction as a read-only property.
 */
package app.repository.holder2

import camerasettings.CameraSettingsRepository

class CameraCaptureRepositoryHolder(val cameraRepository: CameraSettingsRepository)
