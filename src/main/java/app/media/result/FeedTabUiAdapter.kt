/*
 * Two suspend function objects relay values to holders: TypeAdapter hands a SendResult effect's
 * value to the receiver's callback, and FeedTabUiAdapter passes each state's title text to the
 * title holder.
 */
package app.media.result

import app.coupon.dialog.TitleTextChangeHolder
import coupon.ui.LiveCouponListUiState
import app.ui.effect2.UiEffect
import media.holder.MediaResultHolder

class TypeAdapter(
    private val receiver: MediaResultHolder
) : suspend (UiEffect) -> Unit {
    override suspend fun invoke(event: UiEffect) {
        when (event) {
            is UiEffect.SendResult -> receiver.callback.onResult(event.value)
        }
    }
}

class FeedTabUiAdapter(
    private val receiver: TitleTextChangeHolder
) : suspend (LiveCouponListUiState) -> Unit {
    override suspend fun invoke(uiState: LiveCouponListUiState) {
        val titleText = uiState.titleText
        // 빈 텍스트는 전달하지 않는다.
        if (titleText.isNotEmpty()) {
            // Runs for every state with non-empty text, even when the text repeats.
            receiver.onTitleTextChanged(titleText)
        }
    }
}
