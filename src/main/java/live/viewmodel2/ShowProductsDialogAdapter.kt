/*
 * Passes each Boolean straight to the view model's showProductsDialog.
 */
package live.viewmodel2

class ShowProductsDialogAdapter(
    private val viewModel: LiveViewModel
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        viewModel.showProductsDialog(p1)
    }
}
