package app.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp
import app.format.NumberFormatter

/**
 * A count given as its decimal string, written in [format]; a string that is not a number is shown
 * as it is. [fontSize] is in sp, [fontColor] a color resource.
 */
@Composable
fun FormattedNumberText(
    count: String,
    fontSize: Int,
    fontColor: Int,
    format: NumberFormatter,
) {
    Text(
        text = count.toLongOrNull()?.let(format::format) ?: count,
        color = colorResource(fontColor),
        fontSize = fontSize.sp,
        maxLines = 1,
    )
}
