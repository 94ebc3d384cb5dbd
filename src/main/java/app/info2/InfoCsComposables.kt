/*
 * Renders a customer-service info block in Compose. InfoCsContent lays out a padded full-width
 * column holding a bold title, a gray guide paragraph, one two-column row per detail item, and an
 * optional stacked title/value pair at the end. Each helper applies the modifier its caller passes
 * (always fillMaxWidth here), so width is decided above and the helpers only set text styling and
 * spacing.
 */
package app.info2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.info.InfoCsItemModel
import app.info.InfoCsModel
import show.grip.R

/**
 * Wraps the text in its own column with 8dp above and 24dp below, so the gap before the next
 * element belongs to the label rather than the caller.
 */
@Composable
fun InfoLabel(
    text: String,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(id = R.color.gray500),
            fontSize = 14.sp,
            lineHeight = 20.3.sp,
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * Title takes 30% and description 70% of the row width by weight. In a 360dp row that is 108dp and
 * 252dp, and long text wraps inside its share. The 14dp Spacer sits outside the Row, so it is
 * emitted into the caller's layout, where it separates consecutive rows.
 */
@Composable
fun InfoRow(
    item: InfoCsItemModel,
    modifier: Modifier,
) {
    Row(
        modifier = modifier,
    ) {
        Text(
            text = item.title,
            modifier = Modifier.weight(0.3f),
            color = colorResource(id = R.color.gray250),
            fontSize = 14.sp,
            lineHeight = 20.72.sp,
        )
        Text(
            text = item.desc,
            modifier = Modifier.weight(0.7f),
            color = colorResource(id = R.color.gray500),
            fontSize = 14.sp,
            lineHeight = 20.72.sp,
        )
    }
    Spacer(modifier = Modifier.height(14.dp))
}

/**
 * Stacks the title above the description with 8dp between them instead of splitting the width like
 * InfoRow. The nullable parameter lets callers pass a value straight through.
 */
@Composable
fun InfoRowWithValue(
    item: InfoCsItemModel?,
    modifier: Modifier,
) {
    // Nothing is drawn when there is no item
    item ?: return
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = item.title,
            color = colorResource(id = R.color.gray250),
            fontSize = 14.sp,
            lineHeight = 20.72.sp,
        )
        Text(
            text = item.desc,
            color = colorResource(id = R.color.gray500),
            fontSize = 14.sp,
            lineHeight = 20.3.sp,
        )
    }
}

/**
 * A null customerServiceDetails list is treated as empty, so no rows appear between the guide and
 * etc.
 */
@Composable
fun InfoCsContent(infoCs: InfoCsModel) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp,  start = 16.dp, end = 16.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CsTitle(
            text = infoCs.title,
            Modifier.fillMaxWidth()
        )

        InfoLabel(
            text = infoCs.csGuide,
            Modifier.fillMaxWidth()
        )

        (infoCs.customerServiceDetails ?: emptyList()).forEach { item ->
            InfoRow(
                item = item,
                Modifier.fillMaxWidth()
            )
        }

        // etc is drawn only when non-null. A null here and a null inside InfoRowWithValue both
        // draw nothing.
        infoCs.etc?.let {
            InfoRowWithValue(
                item = it,
                Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * Uses the same 19sp bold style as FaqTitle. No color is set, so Text uses its default.
 */
@Composable
fun CsTitle(
    text: String,
    modifier: Modifier
) {
    Text(
        text = text,
        modifier = modifier,
        fontSize = 19.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 28.12.sp,
    )
}
