/*
 * Lays out one full-width row with the title taking all the space left of the icon and the icon at
 * the end. The icon is tinted in the same color as the text. What tapping the icon does is up to
 * the caller through onClickIcon, and the row keeps no state of its own.
 */
package app.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.lambda.safeClickable

/**
 * Sheet title row: the title at the start and a tappable icon (close) at the end, both drawn in
 * [contentColorId] on [backgroundColorId].
 */
@Composable
fun TitleHeader(
    title: String,
    backgroundColorId: Int,
    contentColorId: Int,
    iconId: Int,
    onClickIcon: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(id = backgroundColorId)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title all the width the icon leaves, which pushes the icon to the
        // end. A long title wraps instead of covering the icon.
        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp, top = 15.dp, bottom = 16.dp),
            color = colorResource(id = contentColorId),
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold
        )
        // safeClickable comes after the padding, so it applies to the image inside the 16dp end
        // margin. A null contentDescription leaves the icon unnamed for screen readers.
        Image(
            painter = painterResource(id = iconId),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 16.dp)
                .safeClickable(onClick = onClickIcon),
            colorFilter = ColorFilter.tint(colorResource(id = contentColorId))
        )
    }
}
