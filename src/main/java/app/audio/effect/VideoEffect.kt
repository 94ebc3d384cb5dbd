/*
 * Describes the video edits a caller can request as a closed set of immutable value types. The
 * transformer matches them exhaustively and maps each one to a media3 effect, an overlay or the
 * shared scale-and-rotate step.
 */
package app.audio.effect

sealed interface VideoEffect {
    data class ColorFilter(val filter: ColorFilterType) : VideoEffect
    data class RGBAdjustments(val red: Float, val green: Float, val blue: Float) : VideoEffect
    data class Contrast(val value: Float) : VideoEffect
    data class Rotation(val degree: Float) : VideoEffect
    data class HSLAdjustments(val hue: Float, val saturation: Float, val lightness: Float) : VideoEffect
    data class Scale(val x: Float, val y: Float) : VideoEffect
    data class CustomBitmapOverlay(val uri: String, val alphaScale: Float) : VideoEffect
    /**
     * A null field falls back: the colour to red, the size to unscaled and the alpha to the
     * default overlay settings.
     */
    data class CustomTextOverlay(
        val text: String,
        val color: Int? = null,
        val textScale: Float? = null,
        val alpha: Float? = null
    ) : VideoEffect
}
