package app.audio.effect

/**
 * The video format [VideoTransformer.transformMedia] writes: [mimeType] is set on the Transformer;
 * SAME_AS_INPUT sets none, so the input's format is kept.
 */
enum class ViewState(val mimeType: String?) {
    SAME_AS_INPUT(null),
}
