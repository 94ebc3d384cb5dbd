package app.main.navigation

import dialog.ConfirmDialogBuilder
import app.handlers.BlockUserRequest
import app.dispatch5.ColorIdSupplier
import app.dispatch5.ThemeIdSupplier
import app.live.product.ResourceIdProvider
import app.live.product.ResourceSupplier

/**
 * Fills a block-user confirm dialog; confirming runs BlockUserRequest with this userId and
 * nickname.
 */
class UserActionConfirmDialogConfigurer(
    private val viewModel: UserActionViewModel,
    private val userId: String,
    private val nickname: String
) : Function1<ConfirmDialogBuilder, Unit> {

    override fun invoke(builder: ConfirmDialogBuilder) {
        // Message and icon select case 4 and 5 of their resource suppliers.
        builder.message(ResourceSupplier(4))
        builder.icon(ResourceIdProvider(5))
        builder.theme(ThemeIdSupplier(0))
        builder.textColor(ColorIdSupplier(0), false)
        builder.onConfirm(BlockUserRequest(viewModel, userId, nickname))
    }

}
