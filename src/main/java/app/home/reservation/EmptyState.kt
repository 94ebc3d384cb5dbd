/*
 * Two centered empty-state columns for the reservation home area. Both show the given message in
 * the same assistive-colored 15sp style. One adds a rounded create button that calls the passed
 * click handler. The other puts a tinted icon in a grey circle above the message. The caller's
 * modifier is applied only to the outer column, so size and placement come from the caller.
 */
package app.home.reservation

import show.grip.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import app.compose.lambda.backgroundWithClip
import app.compose.lambda.safeClickable

/**
 * 빈 상태 UI - 액션 버튼 있음.
 */
@Composable
fun EmptyStateWithAction(
    emptyMessage: String,
    onCreateLiveClick: () -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = emptyMessage,
            color = colorResource(R.color.semantic_label_assistive),
            fontSize = 15.sp,
            lineHeight = 21.sp,
            letterSpacing = (-0.0025f).em,
        )
        // Modifier order sets the button's shape: the top padding comes before the background, so
        // it acts as outer spacing. The clipped background and the click area then cover the pill,
        // and the last padding insets the label inside it.
        Text(
            text = stringResource(R.string.go_create),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 20.72.sp,
            modifier = Modifier
                .padding(top = 20.dp)
                .backgroundWithClip(colorResource(R.color.grey_thirtyFive_v2), RoundedCornerShape(22.dp))
                .safeClickable(onCreateLiveClick)
                .padding(horizontal = 38.dp, vertical = 13.dp),
        )
    }
}

/**
 * 빈 상태 UI - 액션 버튼 없음.
 */
@Composable
fun EmptyStateWithoutAction(
    emptyMessage: String,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The background is drawn before padding and size, so the grey circle spans the icon plus
        // its padding: 30dp + 2 × 17dp = 64dp across.
        Image(
            painter = painterResource(R.drawable.ic_panda),
            contentDescription = null,
            colorFilter = ColorFilter.tint(colorResource(R.color.semantic_label_normal)),
            modifier = Modifier
                .background(colorResource(R.color.grey_thirtyFive_v2), CircleShape)
                .padding(17.dp)
                .size(30.dp),
        )
        // The 20dp top padding spaces the message below the icon, matching the gap above the
        // button in the action variant.
        Text(
            text = emptyMessage,
            color = colorResource(R.color.semantic_label_assistive),
            fontSize = 15.sp,
            lineHeight = 21.sp,
            letterSpacing = (-0.0025f).em,
            modifier = Modifier.padding(top = 20.dp),
        )
    }
}
