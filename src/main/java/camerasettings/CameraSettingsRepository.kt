package camerasettings

import app.filter.info.FilterInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The camera's saved settings: filter, zoom, lens facing, live id and mirroring. The holders in
 * app.repository.holder2 wrap it; app.camerasettings.CameraSettingsStore keeps it in preferences
 * and the zoom cache (it names this type CameraSettings).
 */
interface CameraSettingsRepository {
    fun setFilter(filterData: FilterInfo)
    fun getFilter(): FilterInfo
    fun setZoom(zoom: Float)
    fun getZoom(): Float
    fun isFrontFacingCamera(): Boolean
    fun setFrontFacingCamera(value: Boolean)
    fun observeFrontFacingCamera(): Flow<Boolean>
    fun getLiveId(): String
    fun setLiveId(liveId: String)
    fun getZoomState(): MutableStateFlow<Float?>
    fun isLeftRightReversed(): Flow<Boolean>
    fun setLeftRightReversed(value: Boolean)
}
