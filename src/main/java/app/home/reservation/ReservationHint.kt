/*
 * Shows a static hint: a calendar icon inside a thin grey circular outline, with the reservation
 * prompt string below it, both centered in a column that takes the caller's modifier.
 */
package app.home.reservation

import show.grip.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.lambda.borderWithClip

/**
 * 예약 힌트 표시.
 */
@Composable
fun ReservationHint(
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The border is applied before padding and size, so the outlined circle measures 24dp + 2
        // × 16dp = 56dp and the icon sits centered inside it.
        Image(
            painter = painterResource(R.drawable.ic_calendar),
            contentDescription = null,
            colorFilter = ColorFilter.tint(colorResource(R.color.semantic_label_normal)),
            modifier = Modifier
                .borderWithClip(1.dp, colorResource(R.color.grey_thirtyFive_v2), CircleShape)
                .padding(16.dp)
                .size(24.dp),
        )
        // The label uses plain sp, so unlike the reservation card title it scales with the user's
        // font size.
        Text(
            text = stringResource(R.string.go_reservation),
            color = colorResource(R.color.semantic_label_normal),
            fontSize = 13.sp,
            lineHeight = 19.24.sp,
            modifier = Modifier.padding(top = 8.dp),
        )
    }
}
