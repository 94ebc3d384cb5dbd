/*
 * Renders a product sort-order picker as a rounded gray list: a header row with a title and a
 * close icon, followed by one row per sort option. ProductSortDialog collects the view model's
 * uiState flow and hands each snapshot to SortDialogContent, so every new state recomposes the
 * list. Each row works out whether it is selected by comparing its option's type with
 * state.selectedSortType. Taps are only passed out through ProductSortActions callbacks and change
 * nothing here, so the highlight moves only when the view model emits a new selectedSortType.
 */
package sortdialog

import show.grip.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.lambda.safeClickable
import co.dalleno.profile.ui.product.dialog.viewmodel.ProductSortDialogViewModel
import app.domain.ProductSortDomain
import app.product.sort.ProductSortActions
import app.product.sort.ProductSortDialogUiState

@Composable
fun SortDialogContent(
    state: ProductSortDialogUiState,
    actions: ProductSortActions,
) {
    // Padding comes before background, so the 10dp side margins and 20dp bottom margin stay
    // outside the rounded card, while contentPadding adds a further 20dp inside the card below the
    // last row.
    LazyColumn(
        modifier = Modifier
            .padding(start = 10.dp, end = 10.dp, bottom = 20.dp)
            .fillMaxWidth()
            .background(
                color = colorResource(R.color.light_gray_main_color),
                shape = RoundedCornerShape(16.dp)
            ),
        contentPadding = PaddingValues(bottom = 20.dp),
        content = {
            item {
                // The header is a list item, so it scrolls together with the options rather than
                // staying pinned.
                SortDialogHeader(
                    onClose = actions.onCloseButtonClicked
                )
            }
            items(state.sortList) { sort ->
                UsageSortOptionRow(
                    usageSort = sort,
                    isSelected = sort.type == state.selectedSortType,
                    onClick = actions.onSortItemClicked,
                )
            }
        },
    )
}

@Composable
fun ProductSortDialog(
    viewModel: ProductSortDialogViewModel,
    actions: ProductSortActions,
) {
    // The by delegate reads the current value, and each emission from uiState triggers
    // recomposition.
    val state by viewModel.uiState.collectAsState()
    SortDialogContent(
        state = state,
        actions = actions,
    )
}

@Composable
fun UsageSortOptionRow(
    modifier: Modifier = Modifier,
    usageSort: ProductSortDomain,
    isSelected: Boolean,
    onClick: (ProductSortDomain) -> Unit,
) {
    // The whole row is the tap target and reports the option it shows; isSelected only changes how
    // the row looks.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .safeClickable { onClick(usageSort) },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = usageSort.displayName,
            modifier = Modifier.padding(start = 16.dp, top = 17.dp, bottom = 17.dp),
            fontSize = 14.sp,
            fontWeight = if (isSelected) FontWeight.Bold else null,
        )
        // Unselected rows have no trailing icon, so with SpaceBetween their text simply sits at
        // the start.
        if (isSelected) {
            Image(
                painter = painterResource(R.drawable.ic_product_sort_check),
                contentDescription = null,
                modifier = Modifier.padding(end = 16.dp),
                colorFilter = ColorFilter.tint(colorResource(R.color.spec_blue_main_color)),
            )
        }
    }
}

@Composable
fun SortDialogHeader(onClose: () -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = stringResource(R.string.product_sort_title),
            modifier = Modifier.padding(start = 16.dp, top = 15.dp, bottom = 16.dp),
            fontWeight = FontWeight.Bold,
            fontSize = 17.sp
        )
        // Because padding is applied before safeClickable, the 16dp margins lie outside the close
        // icon's tap area.
        Image(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 16.dp, end = 16.dp)
                .safeClickable(onClick = onClose)
        )
    }
}
