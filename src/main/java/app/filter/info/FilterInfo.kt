package app.filter.info

/**
 * The saved camera filter: smooth, brightness and LUT parts, each null when not set (all null is
 * the default CameraSettingsStore reads back when nothing was saved).
 */
data class FilterInfo(
    val smoothFilterInfo: SmoothFilterInfo?,
    val brightnessFilterInfo: BrightnessFilterInfo?,
    val lutFilterInfo: LutFilterInfo?
)
