package live.viewmodel2

import app.dispatch8.GameAndChatInputDialogFragmentArgs

/** Fetches the coupon for the content, or posts the game and chat input dialog arguments; [kind] selects which. */
class LiveActionHandler(private val viewModel: LiveViewModel, val kind: Int) : (Any?) -> Any? {
    override fun invoke(x: Any?): Any? = when (kind) {
        // Kind 0 returns what fetchCoupon gives; every other kind posts the dialog arguments and
        // returns Unit.
        0 -> viewModel.getCouponUseCase.fetchCoupon(viewModel.contentId)
        else -> viewModel.dialogArgs.postValue(
            GameAndChatInputDialogFragmentArgs(
                contentId = viewModel.contentId,
                isGalnoTo = false,
                showGameSelect = true,
                shouldSelectGame = true
            )
        )
    }
}
