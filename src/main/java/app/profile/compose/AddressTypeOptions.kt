/*
 * Shows a picker for one of three location types: a divider, a header row whose back action calls
 * onDismiss, three toggle rows and a grey footnote. It holds no selection of its own. The caller
 * passes the current LocationType and gets the tapped one through onTypeSelected, and it must
 * recompose with the new value before the check mark moves.
 */
package app.profile.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.profile.edit.ProfileEditState.ProfileEditLoaded.LocationType
import show.grip.R

/**
 * The AnimatedVisibilityScope receiver means this can only be called from inside an
 * animated-visibility content block.
 */
@Composable
fun AnimatedVisibilityScope.AddressTypeOptions(
    title: String,
    onDismiss: () -> Unit,
    addressType: LocationType,
    onTypeSelected: (LocationType) -> Unit
) {
    Column {
        Divider(
            modifier = Modifier.padding(top = 12.dp, bottom = 16.dp),
            colorRes = R.color.divider
        )
        ClickableLocation(
            addressTitle = title,
            onBackPress = onDismiss
        )
        // Checked is an equality test against addressType, so at most one of the three rows is
        // checked.
        ToggleRow(
            modifier = Modifier.padding(top = 10.dp),
            title = stringResource(id = R.string.optionChooseAddressAddress),
            checked = addressType == LocationType.ADDRESS
        ) { onTypeSelected(LocationType.ADDRESS) }
        ToggleRow(
            modifier = Modifier.padding(top = 16.dp),
            title = stringResource(id = R.string.optionChooseAddressDeliver),
            checked = addressType == LocationType.DIRECT
        ) { onTypeSelected(LocationType.DIRECT) }
        ToggleRow(
            modifier = Modifier.padding(top = 16.dp),
            title = stringResource(id = R.string.optionChooseAddressStore),
            checked = addressType == LocationType.STORE
        ) { onTypeSelected(LocationType.STORE) }
        // This footnote shows no matter which type is selected.
        Text(
            text = stringResource(id = R.string.addressDirectTxt),
            modifier = Modifier.padding(top = 16.dp),
            color = colorResource(id = R.color.text_grey),
            fontSize = 13.sp
        )
    }
}
