package app.home.reservation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import show.grip.R

/**
 * 롤링 텍스트 내용 컴포저블.
 */
private fun RollingTextContent(modifier: Modifier): @Composable (text: String) -> Unit = { text ->
    Text(
        text = text,
        color = colorResource(R.color.home_reservation_downloadable_stateText),
        fontSize = 14.sp,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        modifier = modifier,
    )
}
