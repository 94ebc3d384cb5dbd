package app.supplier

import app.audio.effect.DataState
import app.audio.effect.VideoEffect
import app.audio.effect.ViewState
import app.factory.holder.MappingFunction
import app.lazy.factory.SessionResSupplier
import app.lazy.factory.TokenResSupplier
import app.model7.TimePeriod
/**
 * Every callback has a default, so callers pass only the handlers they use. onClickTransform's
 * default accepts any arguments and does nothing.
 */
data class MediaTransformActions(
    val onClickSelectMedia: () -> Unit = SessionResSupplier(1),
    val onClickRemoveVideo: () -> Unit = TokenResSupplier(1),
    val onClickSelectBitmapOverlay: () -> Unit = ConstantSupplier(0),
    val onClickTransform: (Boolean?, Boolean?, TimePeriod?, DataState, ViewState, Float?, Int?, Boolean?, Float?, VideoEffect.Scale?, Float?, VideoEffect.ColorFilter2?, VideoEffect.RgbAdjustments?, VideoEffect.HslAdjustments?, Float?, VideoEffect.CustomTextOverlay?, VideoEffect.CustomBitmapOverlay?) -> Unit = NoOpTransformCallback(),
    val onClickCreateShorts: (String) -> Unit  = MappingFunction(3)
)
