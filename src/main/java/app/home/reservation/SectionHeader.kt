/*
 * Builds a 40dp-high header row. The title takes the remaining width and can carry a count in the
 * accent color. When showMore is set, a label and a chevron at the end both call onMoreClick. Only
 * those two trailing elements are clickable; the title is not.
 */
package app.home.reservation

import show.grip.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import app.compose.lambda.noRippleSafeClickable

/**
 * 섹션 헤더 (제목 + 개수 + 더보기).
 */
@Composable
fun SectionHeader(
    title: String,
    showMore: Boolean,
    onMoreClick: () -> Unit,
    modifier: Modifier,
    count: Int? = null,
) {
    Row(
        modifier = modifier.height(40.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val numberColor = colorResource(R.color.home_reservation_downloadable_stateText)
        // The styled string is rebuilt only when title or count changes. For title "Coupons" and
        // count 3 it reads "Coupons 3": the space and number take the accent color, and the rest
        // takes the strong label color set on Text.
        val annotatedTitle = remember(title, count) {
            buildAnnotatedString {
                append(title)
                if (count != null) {
                    withStyle(SpanStyle(color = numberColor)) {
                        append(" ")
                        append("$count")
                    }
                }
            }
        }
        // weight(1f) lets the title fill the leftover space, which pushes the trailing label and
        // chevron to the end of the row.
        Text(
            text = annotatedTitle,
            color = colorResource(R.color.semantic_label_strong),
            fontSize = 19.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.weight(1f),
        )

        // With showMore false nothing is drawn after the title, so the title alone fills the row.
        if (showMore) {
            Text(
                text = stringResource(R.string.go_reservation),
                color = colorResource(R.color.semantic_label_assistive),
                fontSize = 14.sp,
                modifier = Modifier.noRippleSafeClickable(onMoreClick),
            )
            Image(
                painter = painterResource(R.drawable.ic_arrow_chevron_right),
                contentDescription = null,
                colorFilter = ColorFilter.tint(colorResource(R.color.semantic_label_assistive)),
                modifier = Modifier.noRippleSafeClickable(onMoreClick),
            )
        }
    }
}
