/*
 * Implements the camera settings repository over two backends: filter, camera facing and the
 * left-right flag go to the preferences store under string keys, while zoom and the live id stay
 * in the zoom cache. Getters fall back to defaults when nothing is stored, and observe methods
 * return flows of the same keys the setters write.
 */
package app.camerasettings

import app.filter.info.FilterInfo
import app.settings.PreferencesStore
import cache.ZoomCache
import camerasettings.CameraSettingsRepository as CameraSettings
import kotlinx.coroutines.flow.Flow as DataFlow
import kotlinx.coroutines.flow.MutableStateFlow as MutableState

class CameraSettingsStore(
    private val prefs: PreferencesStore,
    private val zoomCache: ZoomCache
) : CameraSettings {

    override fun setFilter(filterData: FilterInfo) {
        prefs.setValue(filterData, "filter")
    }

    override fun getFilter(): FilterInfo {
        // Returns a FilterInfo with all three fields null when nothing has been saved under
        // "filter".
        return prefs.getValue(FilterInfo(null, null, null), "filter")
    }

    override fun setZoom(zoom: Float) {
        zoomCache.zoom.value = zoom
    }

    /**
     * Expects the cached zoom to be non-null, since a null value cannot be cast to Number.
     */
    override fun getZoom(): Float = (zoomCache.zoom.value as Number).toFloat()

    override fun isFrontFacingCamera(): Boolean {
        return prefs.getValue(true, "FrontFacingCamera")
    }

    override fun setFrontFacingCamera(value: Boolean) {
        prefs.setValue(value, "FrontFacingCamera")
    }

    override fun observeFrontFacingCamera(): DataFlow<Boolean> {
        return prefs.observeValue("FrontFacingCamera", true)
    }

    override fun getLiveId(): String {
        return zoomCache.liveId ?: ""
    }

    override fun setLiveId(liveId: String) {
        zoomCache.liveId = liveId
    }

    override fun getZoomState(): MutableState<Float?> = zoomCache.zoom

    override fun isLeftRightReversed(): DataFlow<Boolean> {
        return prefs.observeValue("leftRightReversed", true)
    }

    override fun setLeftRightReversed(value: Boolean) {
        prefs.setValue(value, "leftRightReversed")
    }
}
