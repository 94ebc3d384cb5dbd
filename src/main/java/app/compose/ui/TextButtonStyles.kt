/*
 * Supplies two composable text-button labels, both white at 13 sp and usable as row content. One
 * reads the not-permanent string and the other the cancel string.
 */
package app.compose.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import show.grip.R

object TextButtonStyles {
    /**
     * Drawn smaller than the 15 sp label in ButtonStyles.
     */
    val firstTextButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.not_permanent),
            color = colorResource(R.color.white),
            fontSize = 13.sp
        )
    }

    val secondTextButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cancel),
            color = colorResource(R.color.white),
            fontSize = 13.sp
        )
    }
}
