package app.supplier

import app.audio.effect.DataState
import app.audio.effect.VideoEffect
import app.audio.effect.ViewState
import app.model7.TimePeriod
/**
 * The media transform screen's callbacks; its one caller (MediaTransformFragment) passes all five.
 */
data class MediaTransformActions(
    val onClickSelectMedia: () -> Unit,
    val onClickRemoveVideo: () -> Unit,
    val onClickSelectBitmapOverlay: () -> Unit,
    val onClickTransform: (Boolean, Boolean, TimePeriod?, DataState, ViewState, Float?, Int?, Boolean, Float?, VideoEffect.Scale?, Float, VideoEffect.ColorFilter?, VideoEffect.RGBAdjustments?, VideoEffect.HSLAdjustments?, Float?, VideoEffect.CustomTextOverlay?, VideoEffect.CustomBitmapOverlay?) -> Unit,
    val onClickCreateShorts: (String) -> Unit
)
