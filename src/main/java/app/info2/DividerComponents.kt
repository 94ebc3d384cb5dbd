/*
 * Draws a full-width section break made of three stacked strips: a 1dp line in the divider color,
 * an 8dp band in a second color, and another 1dp line.
 */
package app.info2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import show.grip.R

@Composable
internal fun SectionDividers() {
    Column(modifier = Modifier.fillMaxWidth()) {
        Spacer(
            modifier = Modifier.fillMaxWidth().height(1.dp)
                .background(color = colorResource(id = R.color.divider_color), shape = RectangleShape)
        )
        // The thicker band sits between the two thin lines, and its color comes from a resource
        // referenced by raw numeric id rather than through R.
        Spacer(
            modifier = Modifier.fillMaxWidth().height(8.dp)
                .background(color = colorResource(id = 2131100314), shape = RectangleShape)
        )
        Spacer(
            modifier = Modifier.fillMaxWidth().height(1.dp)
                .background(color = colorResource(id = R.color.divider_color), shape = RectangleShape)
        )
    }
}
