/*
 * Provides a transform callback that accepts every effect setting and does nothing, for places
 * where the seventeen-argument transform function type is required but no handling is wanted.
 */
package app.supplier

import app.audio.effect.DataState
import app.audio.effect.VideoEffect
import app.audio.effect.ViewState
import app.model7.TimePeriod
class NoOpTransformCallback : (Boolean?, Boolean?, TimePeriod?, DataState, ViewState, Float?, Int?, Boolean?, Float?, VideoEffect.Scale?, Float?, VideoEffect.ColorFilter2?, VideoEffect.RgbAdjustments?, VideoEffect.HslAdjustments?, Float?, VideoEffect.CustomTextOverlay?, VideoEffect.CustomBitmapOverlay?) -> Unit {
    /**
     * Every argument is nullable except the two states, so callers may pass null for any unused
     * setting; the body ignores all of them and returns Unit.
     */
    override fun invoke(
        firstFlag: Boolean?,
        secondFlag: Boolean?,
        timePeriod: TimePeriod?,
        dataState: DataState,
        viewState: ViewState,
        firstValue: Float?,
        intValue: Int?,
        thirdFlag: Boolean?,
        secondValue: Float?,
        scale: VideoEffect.Scale?,
        thirdValue: Float?,
        colorFilter: VideoEffect.ColorFilter2?,
        rgbAdjustments: VideoEffect.RgbAdjustments?,
        hslAdjustments: VideoEffect.HslAdjustments?,
        fourthValue: Float?,
        textOverlay: VideoEffect.CustomTextOverlay?,
        bitmapOverlay: VideoEffect.CustomBitmapOverlay?
    ) {
    }
}
