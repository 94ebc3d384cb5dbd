/*
 * Either nothing is loaded, or a product is shown with its video and audio setting.
 */
package app.live.product

sealed interface GarteToState {
    data object None : GarteToState

    data class Done(
        val product: ProductIntro,
        val video: ProductVideo,
        val isAudioEnabled: Boolean
    ) : GarteToState
}
