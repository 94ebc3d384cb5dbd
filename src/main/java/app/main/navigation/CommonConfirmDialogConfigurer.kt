package app.main.navigation

import androidx.fragment.app.Fragment
import dialog.ConfirmDialogBuilder
import app.dispatch5.ColorIdSupplier
import app.dispatch5.ThemeIdSupplier

/**
 * Fills a confirm dialog whose confirmation sends a DeferredBlockUserRequest for userId tagged
 * with label.
 */
class CommonConfirmDialogConfigurer(private val fragment: Fragment,
                                    private val userId: String,
                                    private val viewModel: UserActionViewModel,
                                    private val label: String
) : (ConfirmDialogBuilder) -> Unit {

    override fun invoke(builder: ConfirmDialogBuilder) {
        builder.title(StringResourceSupplier(userId, fragment))
        // Theme and color both use case 0 of their suppliers; this matches
        // UserActionConfirmDialogConfigurer.
        builder.theme(ThemeIdSupplier(0))
        builder.textColor(ColorIdSupplier(0), false)
        builder.onConfirm(DeferredBlockUserRequest(viewModel, label, userId))
    }

}
