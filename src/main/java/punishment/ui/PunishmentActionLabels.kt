package punishment.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import show.grip.R

/** Label of the confirm button. */
@Composable
internal fun ActionLabel(style: TextStyle) {
    Text(text = stringResource(R.string.punishment_confirm), style = style)
}

/** Label of the seller center button. */
@Composable
internal fun ActionSubLabel(style: TextStyle) {
    Text(text = stringResource(R.string.punishment_seller_center), style = style)
}
