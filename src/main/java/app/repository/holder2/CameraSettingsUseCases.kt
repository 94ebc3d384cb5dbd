package app.repository.holder2

import app.filter.info.FilterInfo
import camerasettings.CameraSettingsRepository

// The use cases that camera.settings.CameraSettingsHolder holds: each hands its caller the camera
// settings repository (app.camerasettings.CameraSettingsStore), as RepositoryHolder does.
class PreviewConfigUseCase(val repository: CameraSettingsRepository)
class SetZoomUseCase(val repository: CameraSettingsRepository)
class GetZoomUseCase(val repository: CameraSettingsRepository)
class CaptureSessionUseCase(val repository: CameraSettingsRepository)
class IsFrontFacingCameraUseCase(val repository: CameraSettingsRepository)
class CameraSourceUseCase(val repository: CameraSettingsRepository)
class ColorConfigUseCase(val repository: CameraSettingsRepository)
class GetSavedFilterUseCase(val repository: CameraSettingsRepository)
class ExposureConfigUseCase(val repository: CameraSettingsRepository)
class FrameSourceUseCase(val repository: CameraSettingsRepository)
class FrameCallbacksUseCase(val repository: CameraSettingsRepository)
class DeviceInfoUseCase(val repository: CameraSettingsRepository)

/** The saved filter, under the name GetSavedFilterUseCase's callers read it. */
fun CameraSettingsRepository.getFilterData(): FilterInfo = getFilter()

/** The current zoom ratio, as the zoom slide reads it. */
val CameraSettingsRepository.zoom: Float get() = getZoom()
