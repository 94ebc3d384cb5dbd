/*
 * Compose building blocks for a product list screen: a header that switches between a category
 * strip with a search icon and a single-line search field, plus message, error, loading and
 * category-row widgets. SearchScreen draws nothing unless the state is Done, then picks the header
 * branch from isSearchEnabled. Both branches report through onSearchFieldEnabled: the field's
 * Search label passes true and the search icon passes false. Typed text lives in the caller-owned
 * TextFieldState, so it persists across branch switches while the caller keeps the same state
 * object.
 */
package app.compose2

import show.grip.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import app.compose.IconPlaceholder
import app.compose.lambda.buttonClickable
import app.compose.lambda.safeClickable
import app.compose.lambda.shapedBackground
import app.domain.ProductSortKey
import app.product.list.ProductListState
import kotlinx.collections.immutable.toImmutableList

/**
 * Used as dp for the fixed height of the loading area.
 */
private const val MAX_HEIGHT = 300
/**
 * Converted to sp as the line height of the 14 sp Search label, giving a line box slightly taller
 * than its font.
 */
private const val LINE_HEIGHT = 16.95

/**
 * Shows a close icon in a round card-coloured badge, a 20 dp gap, then the centred message; the
 * caller's modifier is applied only to the outer Column.
 */
@Composable
internal fun ImageMessage(modifier: Modifier, message: String) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally,
) {
    // The background comes before the 17 dp padding in the chain, so the circle spans that padding
    // and the icon sits inside a larger disc.
    Image(
        painterResource(R.drawable.ic_close),
        null,
        modifier = Modifier
            .shapedBackground(colorResource(R.color.card_background), CircleShape)
            .padding(17.dp),
        colorFilter = ColorFilter.tint(colorResource(R.color.card_text_color))
    )

    Spacer(Modifier.height(20.dp))

    Text(
        text = message,
        color = colorResource(R.color.text_color),
        fontWeight = FontWeight.Medium,
        fontSize = 15.sp,
        textAlign = TextAlign.Center
    )
}

@Composable
internal fun SearchScreen(
    modifier: Modifier,
    uiState: ProductListState,
    textState: TextFieldState,
    productCategoryListState: LazyListState,
    onCategoryClicked: (ProductSortKey?, Boolean) -> Unit,
    onSearchFieldEnabled: (Boolean) -> Unit,
) {
    // Any state other than Done returns early and emits nothing, so the whole header is absent
    // while loading or failed.
    if (uiState !is ProductListState.Done) return

    Box(modifier) {

        // Both branches use a 62 dp height, so the header keeps the same size when it switches
        // between search and categories.
        if (uiState.isSearchEnabled) {
            SearchField(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(62.dp)
                    .background(colorResource(R.color.background_color), RectangleShape)
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp),
                textState = textState
            ) { onSearchFieldEnabled(true) }

        } else {
            // The row's children split its width by weight.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(62.dp)
            ) {

                // Weights 6f and 1f give the list six sevenths of the row and the icon one
                // seventh; a 350 dp row yields 300 dp and 50 dp. The categories are copied into an
                // immutable list on each recomposition.
                CategoryList(
                    modifier = Modifier
                        .height(62.dp)
                        .weight(6f)
                        .background(colorResource(R.color.background_color), RectangleShape),
                    items = uiState.productCategories.toImmutableList(),
                    selectedSeq = uiState.selectedCategorySeq,
                    listState = productCategoryListState,
                    onCategoryClicked = onCategoryClicked,
                )

                // The click reports false, the opposite of the true sent by the search field's
                // label.
                TintedIcon(
                    modifier = Modifier
                        .height(62.dp)
                        .weight(1f),
                    onClick = { onSearchFieldEnabled(false) }
                )
            }
        }
    }
}

/**
 * The background and click handler sit before the outer padding, so the whole cell is tappable.
 * The padding then insets a bordered circle, and the final 9 dp pads the icon inside that circle.
 */
@Composable
internal fun TintedIcon(modifier: Modifier, onClick: () -> Unit) = Image(
    painter = painterResource(R.drawable.ic_search),
    modifier = modifier
        .background(colorResource(R.color.background_color), RectangleShape)
        .safeClickable(onClick)
        .padding(start = 4.dp, top = 16.dp, end = 16.dp, bottom = 12.dp)
        .shapedBackground(colorResource(R.color.background_color), CircleShape)
        .border(1.dp, colorResource(R.color.card_background), CircleShape)
        .padding(9.dp),
    contentDescription = null,
    colorFilter = ColorFilter.tint(colorResource(R.color.product_card_color))
)

/**
 * Reserves a full-width, 300 dp tall box so the layout keeps its height while the placeholder is
 * centred in it.
 */
@Composable
internal fun LoadingIndicator() = Box(
    modifier = Modifier
        .fillMaxWidth()
        .height(MAX_HEIGHT.dp)
) {

    IconPlaceholder(
        Modifier.align(Alignment.Center)
    )
}

/**
 * The text field takes weight 1f, so it fills whatever width remains after the 16 dp spacer and
 * the Search label.
 */
@Composable
internal fun SearchField(modifier: Modifier, textState: TextFieldState, onEnabled: () -> Unit) =
    Row(
        modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // RoundedCornerShape with an Int takes a percent, so 34 rounds each corner to 34% of the
        // shorter side, close to a pill shape.
        BasicTextField(
            state = textState,
            lineLimits = TextFieldLineLimits.SingleLine,
            modifier = Modifier
                .weight(1f)
                .shapedBackground(colorResource(R.color.card_background), RoundedCornerShape(34))
                .padding(start = 10.dp, top = 9.dp, bottom = 9.dp, end = 16.dp),
            cursorBrush = SolidColor(colorResource(R.color.cursor_color)),
            decorator = SearchFieldDecorator(textState),
        )

        Spacer(Modifier.width(16.dp))

        // fillMaxHeight stretches the label to the row's height, so the tap target covers the full
        // row height; the vertical padding re-centres the text.
        Text(
            text = stringResource(R.string.search),
            modifier = Modifier
                .fillMaxHeight(1f)
                .safeClickable(onEnabled)
                .padding(top = 9.dp, bottom = 9.dp),
            fontSize = 14.sp,
            lineHeight = LINE_HEIGHT.sp,
            color = colorResource(R.color.error_icon_color),
        )
    }

/**
 * SpaceBetween puts the checked toggle at the start and the category link at the end; fillMaxWidth
 * is appended to the caller's modifier.
 */
@Composable
internal fun CategorySection(
    modifier: Modifier,
    sortKey: ProductSortKey?,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    onClick: (ProductSortKey?) -> Unit
) {
    Row(
        modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ChoiceItem(
            checked = checked,
            onCheckedChange = onCheckedChange,
        )
        CategoryItem(sortKey = sortKey, onClick = onClick)
    }
}

/**
 * The caller owns the state: a tap calls onCheckedChange with the inverse of checked, and the icon
 * changes only when the caller passes a new value.
 */
@Composable
internal fun ChoiceItem(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) = Row(
    modifier = modifier.safeClickable { onCheckedChange(!checked) },
    verticalAlignment = Alignment.CenterVertically,
) {
    val iconId =
        if (checked) R.drawable.ic_keyboard_checked else R.drawable.ic_keyboard_unchecked

    Image(painter = painterResource(iconId), contentDescription = null)

    Spacer(Modifier.width(2.dp))

    Text(
        text = stringResource(R.string.checked),
        color = colorResource(R.color.text_color),
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium
    )
}

/**
 * A null sortKey still renders a clickable row, showing an empty label and passing null to
 * onClick.
 */
@Composable
internal fun CategoryItem(modifier: Modifier = Modifier, sortKey: ProductSortKey?, onClick: (ProductSortKey?) -> Unit) {
    Row(
        modifier =
            modifier
                .safeClickable { onClick(sortKey) },
        verticalAlignment = Alignment.CenterVertically
    ) {

        Text(
            text = sortKey?.displayName ?: "",
            modifier = Modifier,
            color = colorResource(R.color.text_color),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )

        Spacer(Modifier.width(4.dp))

        Image(
            painter = painterResource(R.drawable.ic_forward),
            contentDescription = null,
            modifier = Modifier.width(14.dp),
            colorFilter = ColorFilter.tint(colorResource(R.color.card_text_color))
        )
    }
}

/**
 * Centres the message above a retry button with a 20 dp gap between them.
 */
@Composable
fun ErrorState(modifier: Modifier, message: String, onRetry: () -> Unit) =
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        Text(
            text = message,
            color = colorResource(R.color.text_color),
            fontWeight = FontWeight.Medium,
            fontSize = 15.sp,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.height(20.dp))

        // RoundedCornerShape(24) gives 24% corners. Unlike TintedIcon, the click modifier comes
        // after the padding in this chain.
        Text(
            text = stringResource(R.string.again),
            modifier = Modifier
                .background(colorResource(R.color.card_background), RoundedCornerShape(24))
                .padding(horizontal = 31.5.dp, vertical = 13.dp)
                .buttonClickable(onRetry),
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            color = colorResource(R.color.error_icon_color)
        )
    }
