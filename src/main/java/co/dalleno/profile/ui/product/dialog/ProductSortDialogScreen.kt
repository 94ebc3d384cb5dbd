package co.dalleno.profile.ui.product.dialog

import androidx.compose.runtime.Composable
import app.domain.ProductSortDomain
import app.product.sort.ProductSortActions
import app.product.sort.ProductSortDialogUiState
import sortdialog.SortDialogContent

/** The sort dialog's content: the options of [uiState] with [selectedSortType] checked; a row picks, the header closes. */
@Composable
fun ProductSortDialogScreen(
    uiState: ProductSortDialogUiState,
    selectedSortType: String,
    onSelect: (ProductSortDomain) -> Unit,
    onClose: () -> Unit,
) {
    SortDialogContent(uiState.copy(selectedSortType = selectedSortType), ProductSortActions(onClose, onSelect))
}
