/*
 * Builds the finished product screen state from the loaded product intro and video. It first
 * awaits the current audio setting, then replaces the view model's UI state with a single Done
 * value.
 */
package garteto

import app.live.product.ProductIntro
import app.live.product.GarteToState
import app.live.product.ProductVideo
import app.model7.ProductIntroDomain
import kotlinx.coroutines.rx3.await
import app.usecase.executeUnitAsFlow
import show.grip.presentation.garteto.viewmodel.GarteToViewModel

// Reads the audio setting once, then publishes the loaded product state.
internal suspend fun GarteToViewModel.updateProductState(
    productIntroInfo: ProductIntroDomain,
    videoInfo: ProductVideo
) {
    // Takes the first emitted value: an empty source makes firstOrError fail and await throw, and
    // a null value makes !! throw, so no Done state is published in either case.
    val isAudioEnabled = isAudioEnabled.executeUnitAsFlow().firstOrError().await()!!
    // Only these six intro fields are copied into the displayed product.
    mutableUiState.value = GarteToState.Done(
        product = ProductIntro(
            productId = productIntroInfo.productId,
            productName = productIntroInfo.productName,
            imageUrl = productIntroInfo.imageUrl,
            price = productIntroInfo.price,
            viewCount = productIntroInfo.viewCount,
            startTime = productIntroInfo.startTime
        ),
        video = videoInfo,
        isAudioEnabled = isAudioEnabled
    )
}
