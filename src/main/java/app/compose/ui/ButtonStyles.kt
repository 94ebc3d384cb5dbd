/*
 * Holds one reusable composable button label: the permanent string resource in white at 15 sp.
 */
package app.compose.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import show.grip.R

object ButtonStyles {
    /**
     * Kept as a RowScope lambda value so it fits the row content slot that Material buttons take.
     */
    val button: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.permanent),
            color = colorResource(R.color.white),
            fontSize = 15.sp
        )
    }
}
