/*
 * Holds the profile edit screen's UI pieces as composable lambda properties, so callers can hand
 * them around as slots. The text fields pass an EditInput's state, title, hint, enabled flag and
 * validation to selectableOption or TextInputField. The location field turns its validation result
 * into an error flag. The notification toggle and label animate their colors from a Boolean, and
 * the toggle reports the inverted value on tap. The two button lambdas only render styled text
 * inside a caller's Row.
 */
package app.profile.compose

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.profile.edit.EditInput
import app.profile.edit.ProfileEditState
import app.ui.textfield.TextInputField
import app.ui.textfield.config.TextFieldModifiers
import show.grip.R

internal object ProfileEditComposables {

    /**
     * An editable text field.
     */
    val emailEditField: @Composable (editInput: EditInput) -> Unit = @Composable { editInput ->
        selectableOption(input = editInput)
    }

    /**
     * Fixed gray caption that bioEditField passes as supportingText.
     */
    val websiteLink: @Composable () -> Unit = {
        Text(
            text = "www.sample.example/",
            color = colorResource(R.color.gray_200)
        )
    }

    /**
     * An editable text field with the website link below it.
     */
    val bioEditField: @Composable (editInput: EditInput) -> Unit = @Composable { editInput ->
        selectableOption(
            input = editInput,
            supportingText = websiteLink
        )
    }

    /**
     * Same as emailEditField: a selectableOption with no supporting text.
     */
    val nameEditField: @Composable (editInput: EditInput) -> Unit = @Composable { editInput ->
        selectableOption(input = editInput)
    }

    /**
     * A text input field for the location.
     */
    val locationEditField: @Composable (editInput: EditInput) -> Unit = @Composable { editInput ->
        val isError = editInput.validation is ProfileEditState.ProfileEditLoaded.ValidationResult.ErrorValidation

        // Keyed on editInput, so the callback stays the same instance across recompositions until
        // a different EditInput arrives. It forwards the text to that input.
        val onValueChange = remember(editInput) {
            { value: String -> editInput.onValueChange(value) }
        }

        // isError is true only for an ErrorValidation, so any other result, null included, shows
        // the field as valid. The field is at least 48 dp tall, with 16 dp inner padding.
        TextInputField(
            modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = 48.dp),
            state = editInput.state,
            title = editInput.title,
            modifiers = TextFieldModifiers(
                contentModifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
                inputModifier = Modifier.wrapContentWidth()
            ),
            placeholder = editInput.hint,
            isEnabled = editInput.enabled,
            isError = isError,
            onClick = onValueChange
        )
    }

    val dividerLine: @Composable () -> Unit = @Composable {
    }

    /**
     * Draws a circular switch whose fill depends on enabled, and reports the opposite value when
     * tapped.
     */
    val notificationToggle: @Composable (enabled: Boolean, onCheckedChanged: (Boolean) -> Unit) -> Unit =
        @Composable { enabled, onCheckedChanged ->
            val backgroundColor = animateColorAsState(
                targetValue = when (enabled) {
                    // The fill animates from its current color to the new target whenever enabled
                    // flips: red when on, gray when off.
                    true -> colorResource(R.color.red_400)
                    false -> colorResource(R.color.gray_400)
                },
                label = ""
            )

            val backgroundPadding = 0.5.dp
            // The shadow is drawn first, the fill covers the whole box, and the 0.5 dp gradient
            // border sits over the animated circular background.
            val shadowModifier = Modifier
                .shadow(elevation = 2.dp, shape = CircleShape)
                .fillMaxSize()
                .background(backgroundColor.value, CircleShape)
                .border(
                    width = backgroundPadding,
                    brush = Brush.linearGradient(
                        0.01f to Color(0x00000000),
                        0.5f to Color(0x0F000000),
                        1f to Color(0x1F000000)
                    ),
                    shape = CircleShape
                )
            // Also keyed on enabled, because the lambda captures it. For example, with enabled =
            // true a tap calls onCheckedChanged(false), and a stale lambda would keep sending
            // false after the value flipped.
            val toggleListener = remember(enabled, onCheckedChanged) {
                { onCheckedChanged(!enabled) }
            }

            // The Box has no content, so the whole toggle is its modifier chain, and a tap
            // anywhere on it fires toggleListener.
            Box(modifier = shadowModifier.clickable(onClick = toggleListener))
        }

    /**
     * A filled rounded rectangle whose color animates to indigo_600 when enabled and to white_40
     * otherwise.
     */
    val notificationLabel: @Composable (enabled: Boolean) -> Unit = @Composable { enabled ->
        val backgroundColor = animateColorAsState(
            targetValue = when (enabled) {
                true -> colorResource(R.color.indigo_600)
                false -> colorResource(R.color.white_40)
            },
            label = ""
        )

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor.value, RoundedCornerShape(8.dp))
        )
    }

    /**
     * The RowScope receiver lets this be passed where a Row content lambda is expected. It renders
     * white 16 sp semibold text.
     */
    val signOutButton: @Composable (RowScope.() -> Unit) = @Composable {
        val textSize = 16.sp

        Text(
            text = stringResource(R.string.profile_edit_sign_out),
            color = Color.White,
            fontSize = textSize,
            fontWeight = FontWeight.SemiBold
        )
    }

    /**
     * Same form as signOutButton, but with gray 15 sp text.
     */
    val deleteButton: @Composable (RowScope.() -> Unit) = @Composable {
        val textSize = 15.sp

        Text(
            text = stringResource(R.string.profile_edit_delete_account),
            color = colorResource(R.color.gray_400),
            fontSize = textSize,
            fontWeight = FontWeight.SemiBold
        )
    }
}
