/*
 * Holds a set of lateinit use cases that are assigned outside this class, and forwards camera
 * queries and commands to each one's repository. getFilterParams reads the saved filter data and
 * wraps each part that is present in its domain type, leaving null for missing parts. Reading any
 * of these properties before it is assigned throws UninitializedPropertyAccessException, so the
 * holder must be filled before its methods run.
 */
package camera.settings

import app.filter.BrightnessFilterDomain
import app.filter.FilterDomain
import app.filter.LutFilterDomain
import app.filter.SmoothFilterDomain
import app.repository.holder2.CameraSourceUseCase
import app.repository.holder2.CaptureSessionUseCase
import app.repository.holder2.ColorConfigUseCase
import app.repository.holder2.DeviceInfoUseCase
import app.repository.holder2.ExposureConfigUseCase
import app.repository.holder2.FrameCallbacksUseCase
import app.repository.holder2.FrameSourceUseCase
import app.repository.holder2.GetSavedFilterUseCase
import app.repository.holder2.GetZoomUseCase
import app.repository.holder2.getFilterData
import app.repository.holder2.IsFrontFacingCameraUseCase
import app.repository.holder2.PreviewConfigUseCase
import app.repository.holder2.RepositoryHolder
import app.repository.holder2.SetZoomUseCase

class CameraSettingsHolder {
    lateinit var previewConfig: PreviewConfigUseCase
    lateinit var setZoom: SetZoomUseCase
    lateinit var getZoom: GetZoomUseCase
    lateinit var captureSession: CaptureSessionUseCase
    lateinit var isFrontFacingCamera: IsFrontFacingCameraUseCase
    lateinit var cameraSource: CameraSourceUseCase
    lateinit var colorConfig: ColorConfigUseCase
    lateinit var getSavedFilter: GetSavedFilterUseCase
    lateinit var exposureConfig: ExposureConfigUseCase
    lateinit var frameSource: FrameSourceUseCase
    lateinit var frameCallbacks: FrameCallbacksUseCase
    lateinit var filterProcessor: RepositoryHolder
    lateinit var deviceInfo: DeviceInfoUseCase

    /**
     * Smooth and brightness become null when either the info or its intensity is null, while LUT
     * needs only its info. For example, smooth intensity 0.5 with no brightness info gives
     * FilterDomain(SmoothFilterDomain(0.5), null, lut).
     */
    fun getFilterParams(): FilterDomain {
        val filterData = getSavedFilter.repository.getFilterData()
        val smoothFilterDomain =
            filterData.smoothFilterInfo?.intensity?.let {
                SmoothFilterDomain(it)
            }
        val brightnessFilterDomain =
            filterData.brightnessFilterInfo?.intensity?.let {
                BrightnessFilterDomain(it)
            }
        val lutFilterDomain =
            filterData.lutFilterInfo?.let {
                LutFilterDomain(it.name, it.intensity)
            }
        return FilterDomain(
            smoothFilterDomain,
            brightnessFilterDomain,
            lutFilterDomain
        )
    }

    /**
     * isFrontAndBackFacing below returns this same value.
     */
    fun isFrontFacing(): Boolean {
        return isFrontFacingCamera.repository.isFrontFacingCamera()
    }

    fun applyZoom(zoomRatio: Float) {
        setZoom.repository.setZoom(zoomRatio)
    }

    /**
     * Both the zoom ratio and the live id come from the getZoom use case's repository, not from
     * setZoom.
     */
    fun getZoom(): Float = getZoom.repository.getZoom()

    fun getLiveId(): String = getZoom.repository.getLiveId()

    // The slider log's facing: true for the front camera.
    fun isFrontAndBackFacing(): Boolean = isFrontFacing()
}
