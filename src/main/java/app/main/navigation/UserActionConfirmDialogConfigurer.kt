package app.main.navigation

import dialog.ConfirmDialogBuilder
import app.dispatch5.ColorIdSupplier
import app.dispatch5.ThemeIdSupplier
import app.live.product.ResourceIdProvider
import app.live.product.ResourceSupplier

/**
 * Fills a block-user confirm dialog; confirming runs DeferredFollowUserRequest (the block) with this userId and
 * nickname.
 */
class UserActionConfirmDialogConfigurer(
    private val viewModel: UserActionViewModel,
    private val userId: String,
    private val nickname: String
) : Function1<ConfirmDialogBuilder, Unit> {

    override fun invoke(builder: ConfirmDialogBuilder) {
        // Message and title select case 4 and 5 of their resource suppliers (both string ids).
        builder.message(ResourceSupplier(4))
        builder.title(ResourceIdProvider(5))
        builder.negativeButton(ThemeIdSupplier(0))
        builder.positiveButton(ColorIdSupplier(0), false)
        builder.onConfirm(DeferredFollowUserRequest(viewModel, userId, nickname))
    }

}
