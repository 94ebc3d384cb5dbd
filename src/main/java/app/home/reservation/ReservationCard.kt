/*
 * Draws one fixed-height pill for a coupon state. isDownloadable picks the background and content
 * colors, adds a leading download icon, and switches the trailing icon from a chevron to a
 * download glyph. The whole row is clickable without a ripple and passes the same uiState back to
 * onCouponClick. The title text is sized so it does not grow with the font-scale setting.
 */
package app.home.reservation

import show.grip.R
import android.content.res.Resources
import android.util.TypedValue
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.lambda.backgroundWithClip
import app.compose.lambda.noRippleSafeClickable
import app.home2.HomeCouponUiState

/**
 * 단일 예약 카드.
 */
@Composable
fun ReservationCard(
    uiState: HomeCouponUiState,
    onCouponClick: (HomeCouponUiState) -> Unit,
    modifier: Modifier,
) {
    // Both colors depend on the same flag, so the title color and the trailing icon tint always
    // follow the background variant.
    val backgroundColor = colorResource(
        if (uiState.isDownloadable) R.color.home_stable_titleTextColor
        else R.color.grey_thirtyFive_v2,
    )
    val contentColor = colorResource(
        if (uiState.isDownloadable) R.color.home_reservation_downloadable_stateText
        else R.color.semantic_label_normal,
    )

    Row(
        modifier = modifier
            .backgroundWithClip(backgroundColor, RoundedCornerShape(6.dp))
            .height(48.dp)
            .noRippleSafeClickable { onCouponClick(uiState) },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (uiState.isDownloadable) {
            Image(
                painter = painterResource(R.drawable.vector_download),
                contentDescription = null,
                modifier = Modifier.padding(end = 4.dp),
            )
        }
        // 글꼴 배율과 관계없이 13dp 크기로 표시
        val fontSizePx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            13f,
            Resources.getSystem().displayMetrics,
        )
        val systemResources = Resources.getSystem()
        // Dividing 13dp in pixels by fontScale × density gives an sp value that rendering
        // multiplies back. For example, with density 3 and fontScale 1.3: 39px / 3.9 = 10sp, drawn
        // as 10 × 1.3 × 3 = 39px. Both factors come from the system-wide Resources. Line height
        // and letter spacing stay in plain sp and still scale.
        Text(
            text = uiState.title,
            color = contentColor,
            fontSize = (fontSizePx / (systemResources.configuration.fontScale * systemResources.displayMetrics.density)).sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 19.24.sp,
            letterSpacing = (-0.26).sp,
            modifier = Modifier.padding(end = 4.dp),
        )

        Image(
            painter = if (uiState.isDownloadable) painterResource(R.drawable.ic_download)
            else painterResource(R.drawable.ic_arrow_chevron_right),
            contentDescription = null,
            colorFilter = ColorFilter.tint(contentColor),
            modifier = Modifier.size(18.dp),
        )
    }
}
