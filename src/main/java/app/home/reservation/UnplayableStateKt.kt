/*
 * Draws a tinted panel with 8 dp rounded corners that shows an optional icon above a centred
 * message, both taken from an UnplayableState. The caller's modifier sets the panel's size and
 * placement, and the background is drawn over whatever bounds that leaves.
 */
package app.home.reservation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.home.reservation.UnplayableState
import show.grip.R

@Composable
fun showUnplayableState(
    unplayableState: UnplayableState,
    modifier: Modifier,
) {
    Column(
        modifier = modifier
            .background(colorResource(id = R.color.bg_overlay_neutral_low), RoundedCornerShape(8.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When iconRes is null, both the icon and its 4 dp spacer are skipped, so the message
        // moves up to the top of the panel.
        unplayableState.iconRes?.let {
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.CenterHorizontally)
            )
            Spacer(modifier = Modifier.size(4.dp))
        }

        // The message is always drawn as white 10 sp text centred across its lines.
        Text(
            text = stringResource(id = unplayableState.messageRes),
            modifier = Modifier,
            color = colorResource(id = R.color.text_white),
            fontSize = 10.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center
        )
    }
}
