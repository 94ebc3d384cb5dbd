/*
 * Renders a shorts button state onto the number panel: the third number mirrors the like state and
 * like count, the first shows the comment count, and the second shows the coupon count only while
 * coupons are visible.
 */
package shorts.ui.observer

import androidx.core.view.isVisible
import app.shorts.model.ShortsButtonsState
import app.ui.binding5.ProfileBinding

internal class ButtonsStateContinuation(
    private val observer: ShortsUiStateContainerObserver,
    private val binding: ProfileBinding,
) : suspend (ShortsButtonsState) -> Unit {

    override suspend fun invoke(state: ShortsButtonsState) {
        val buttonsViewBinding = binding.numberPanel
        buttonsViewBinding.thirdNumber.isActivated = state.isLiked
        // Activation still follows isLiked on the user's own shorts, but the button cannot be
        // pressed there.
        buttonsViewBinding.thirdNumber.isEnabled = !state.isMyShorts
        // Only a count of exactly zero swaps in fixed text; any other value is shown as its
        // decimal digits, e.g. 1200 becomes "1200".
        if (state.likeCount == 0L) {
            buttonsViewBinding.thirdNumber.setText(2132018116)
        } else {
            buttonsViewBinding.thirdNumber.setNumberText(state.likeCount.toString())
        }
        if (state.commentCount == 0L) {
            buttonsViewBinding.firstNumber.setText(2132017669)
        } else {
            buttonsViewBinding.firstNumber.setNumberText(state.commentCount.toString())
        }
        buttonsViewBinding.secondNumber.isVisible = state.isCouponVisible
        if (state.couponCount == 0L) {
            buttonsViewBinding.secondNumber.setText(2132017765)
        } else {
            buttonsViewBinding.secondNumber.setNumberText(state.couponCount.toString())
        }
    }

}
