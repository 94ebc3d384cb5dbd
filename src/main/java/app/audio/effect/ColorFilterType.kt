package app.audio.effect

/**
 * The colour filters a [VideoEffect.ColorFilter] can carry. VideoTransformer picks the effect by
 * ordinal, so the order is grayscale, inverted, custom.
 */
enum class ColorFilterType {
    GRAYSCALE,
    INVERTED,
    CUSTOM,
}
