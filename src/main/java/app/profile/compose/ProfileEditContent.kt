/*
 * Compose UI for the profile edit screen, plus a few small composables it shares with other
 * screens. ProfileEditContent only reads a ProfileEditLoaded state and sends every edit or tap out
 * through a lambda of ProfileEditActions. The caller has to supply a new state for a change to
 * show on screen. Under each field, and above the save button, ValidationText turns a
 * ValidationResult into a coloured message or nothing. The divider, progress box, radio row and
 * back header depend on no state of their own.
 */
package app.profile.compose

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.profile.edit.ProfileEditActions
import app.profile.edit.ProfileEditState.ProfileEditLoaded
import app.profile.edit.ProfileEditState.ProfileEditLoaded.ValidationResult
import show.grip.R

/**
 * The editable profile: nickname, id and introduction, and for a producer the store location
 * (shown or not, where, and how); the save button sends it. [onBackPressed] holds all the actions.
 */
@Composable
fun ProfileEditContent(modifier: Modifier, state: ProfileEditLoaded, onBackPressed: ProfileEditActions) {
    // verticalScroll comes before padding, so the 16dp padding sits inside the scrolled content
    // and scrolls along with it.
    Column(modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
        // The nickname field is the only one whose enabled flag and validation come from the
        // state. Its validation can be an error (shown in red) or a UserNameChangeInfo message
        // (shown in grey).
        EditField(R.string.profile_edit_nickname, state.userName, onBackPressed.onNicknameChanged,
            state.isUserNameChangeAble, state.userNameValidationResult)
        // The grip id and introduction fields are always enabled and get null validation.
        // ValidationText therefore shows nothing under them.
        EditField(R.string.profile_edit_grip_id, state.userTag, onBackPressed.onGripIdChanged, true, null)
        EditField(R.string.profile_edit_introduction, state.bio, onBackPressed.onStoreIntroductionChanged, true, null)
        // In this state userType is a Boolean; the store location block is drawn only when it is
        // true.
        if (state.userType) {
            Row(Modifier.fillMaxWidth().padding(top = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.profile_edit_store_location), Modifier.weight(1f))
                // The switch only reports the new value. The location rows below appear once the
                // caller passes a state with hasLocationInfo set to true.
                Switch(checked = state.hasLocationInfo, onCheckedChange = onBackPressed.onStoreLocationActivationChanged)
            }
            if (state.hasLocationInfo) {
                // clickable is applied before the vertical padding, so the 8dp padding above and
                // below the text also responds to taps.
                Text(
                    text = state.location,
                    modifier = Modifier.fillMaxWidth().clickable(onClick = onBackPressed.onStoreLocationChangeClicked).padding(vertical = 8.dp),
                )
                // This grey row opens the privacy agreement through onPrivacyAgreementClicked, not
                // the location picker.
                Text(
                    text = stringResource(R.string.profile_edit_location_type),
                    modifier = Modifier.fillMaxWidth().clickable(onClick = onBackPressed.onPrivacyAgreementClicked).padding(vertical = 8.dp),
                    color = colorResource(R.color.text_grey),
                )
            }
        }
        // generalValidation is shown just above the save button. A null value, or a result of any
        // other kind, leaves no text.
        ValidationText(state.generalValidation)
        Button(onClick = onBackPressed.onConfirmClicked, modifier = Modifier.fillMaxWidth().padding(top = 24.dp)) {
            Text(stringResource(R.string.profile_edit_save))
        }
    }
}

@Composable
private fun EditField(
    @StringRes label: Int,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    enabled: Boolean,
    validation: ValidationResult?,
) {
    // isError is true only for ErrorValidation. A UserNameChangeInfo message appears under the
    // field without marking the field as an error.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        enabled = enabled,
        label = { Text(stringResource(label)) },
        isError = validation is ValidationResult.ErrorValidation,
    )
    ValidationText(validation)
}

@Composable
private fun ValidationText(validation: ValidationResult?) {
    // For null or any other ValidationResult subtype, the else branch returns from the composable
    // and nothing is drawn. For example, UserNameChangeInfo with a message draws that message in
    // text_grey.
    val (message, colorRes) = when (validation) {
        is ValidationResult.ErrorValidation -> Pair<String, Int>(validation.message, R.color.red)
        is ValidationResult.UserNameChangeInfo -> Pair<String, Int>(validation.message, R.color.text_grey)
        else -> return
    }
    // An ErrorValidation with an empty message still turns the field red through isError, but no
    // text appears under it.
    if (message.isNotEmpty()) {
        Text(message, color = colorResource(colorRes), fontSize = 12.sp, modifier = Modifier.padding(top = 4.dp))
    }
}

/** A thin full-width line. */
@Composable
fun Divider(modifier: Modifier = Modifier, @ColorRes colorRes: Int = R.color.divider) {
    // The line is 1dp tall and its colour comes from a colour resource, divider by default.
    Box(modifier.fillMaxWidth().height(1.dp).background(colorResource(colorRes)))
}

/** The loading page: a progress indicator in the middle. */
@Composable
fun ActionIcon(modifier: Modifier) {
    // fillMaxSize lets the indicator be centred in all the space the caller gives, not just in its
    // own size.
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/** One choice of a list: its title and a radio button; tapping the row calls [onClick]. */
@Composable
fun ToggleRow(modifier: Modifier, title: String, checked: Boolean, onClick: () -> Unit) {
    // The row and the radio button share the same onClick, so a tap anywhere on the row has the
    // same effect. checked only drives the selected look; the selection itself is owned by the
    // caller.
    Row(
        modifier.fillMaxWidth().clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(title)
        RadioButton(selected = checked, onClick = onClick)
    }
}

/** A sheet's header: a back icon that calls [onBackPress] and the [addressTitle]. */
@Composable
fun ClickableLocation(addressTitle: String, onBackPress: () -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The icon has no content description. Because clickable comes before the end padding, the
        // 8dp gap next to the icon is part of the tap target.
        Icon(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = null,
            modifier = Modifier.clickable(onClick = onBackPress).padding(end = 8.dp),
        )
        Text(addressTitle, fontSize = 16.sp)
    }
}
