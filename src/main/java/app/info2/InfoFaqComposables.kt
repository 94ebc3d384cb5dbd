/*
 * Renders a FAQ section. InfoFaqContent draws a padded title and then one FaqItem per entry in
 * infoFaq.list, inside a column with 16dp side padding. Each FaqItem stacks a bold question over a
 * gray answer and ends with a spacer that separates it from the next item.
 */
package app.info2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import show.grip.R
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.info.InfoFaqItemModel
import app.info.InfoFaqModel

@Composable
fun FaqItem(
    item: InfoFaqItemModel,
    modifier: Modifier,
) {
    // spacedBy(12.dp) also applies before the trailing Spacer, so the gap after an answer is 12 +
    // 24 = 36dp.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = item.question,
            modifier = Modifier,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 23.68.sp,
        )
        Text(
            text = item.answer,
            color = colorResource(id = R.color.gray500),
            fontSize = 15.sp,
            lineHeight = 21.75.sp,
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
}

@Composable
fun InfoFaqContent(infoFaq: InfoFaqModel) {
    // Unlike InfoCsContent, this column has no top or bottom padding. Space above comes from the
    // title's 26dp vertical padding, and space below comes from the last item's spacer.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        FaqTitle(
            text = infoFaq.title,
            modifier = Modifier
                .padding(vertical = 26.dp)
        )
        // An empty list leaves only the title.
        infoFaq.list.forEach { item ->
            FaqItem(
                item = item,
                Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * The caller passes only vertical padding, not fillMaxWidth, so the title is only as wide as its
 * text.
 */
@Composable
fun FaqTitle(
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
