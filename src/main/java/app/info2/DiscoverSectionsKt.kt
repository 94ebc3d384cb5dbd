/*
 * Shows a full-width column with a horizontally scrolling row of bordered, clickable header
 * titles, and an optional message box below it. The header list passes from HeaderListSection into
 * HeaderLazyRow, which builds one ItemTitleRow per item. A tap reports the item's list position
 * back through onHeaderClicked, not its id.
 */
package app.info2

import ZA.c_2
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.info.InfoHeaderItemModel
import app.compose.lambda.safeClickable
@Composable
internal fun HeaderListSection(
    headerList: c_2<InfoHeaderItemModel>,
    showMessage: Boolean,
    onHeaderClicked: (Int) -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        HeaderLazyRow(
            headerList = headerList,
            onHeaderClicked = onHeaderClicked,
            modifier = Modifier.fillMaxWidth(),
        )

        // When showMessage is false, the column holds only the scrolling row.
        if (showMessage) {
            SectionMessage(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 7.dp),
            )
        }
    }
}

@Composable
private fun HeaderLazyRow(
    headerList: c_2<InfoHeaderItemModel>,
    onHeaderClicked: (Int) -> Unit,
    modifier: Modifier,
) {
    // The content padding has no end value, so when scrolled fully right the last title sits
    // against the trailing edge.
    LazyRow(
        modifier = modifier,

        contentPadding = PaddingValues(
            start = 16.dp,
            top = 14.dp,
            bottom = 14.dp
        ),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Items are keyed by item.id, so ids must be unique within headerList, because LazyRow
        // throws on duplicate keys. The index passed on a tap is the item's position at
        // composition time.
        itemsIndexed(
            headerList,
            key = { _, item -> item.id }
        ) { index, item ->
            ItemTitleRow(index = index, info = item, onItemClicked = onHeaderClicked)
        }
    }
}

@Composable
private fun ItemTitleRow(
    index: Int,
    info: InfoHeaderItemModel,
    onItemClicked: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // The border is applied before the clickable and padding modifiers, so both the outline and
    // the tap area enclose the padded text. RoundedCornerShape(30) rounds each corner by 30
    // percent of the shorter side.
    Text(
        text = info.title,
        modifier = modifier
            .border(
                width = 1.dp,
                color = colorResource(2131100433),
                shape = RoundedCornerShape(30),
            )
            .safeClickable { onItemClicked(index) }
            .padding(
                horizontal = 16.dp,
                vertical = 6.5.dp
            ),
        color = colorResource(2131100443),
        fontSize = 14.sp
    )

}

@Composable
private fun SectionMessage(modifier: Modifier) {
    // RoundedCornerShape(6) gives a gentler curve, six percent of the shorter side, than the
    // pill-shaped titles.
    Text(
        text = stringResource(2132018815),
        modifier = modifier
            .background(
                color = colorResource(2131100314),
                shape = RoundedCornerShape(6),
            )
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp
            ),
        color = colorResource(2131100440),
        fontSize = 13.sp,
        lineHeight = 18.85.sp
    )
}
