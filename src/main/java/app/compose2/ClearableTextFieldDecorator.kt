/*
 * Lays out a text field's decoration in one vertically centred row, all driven by the given
 * TextFieldState. The row holds a tinted 16dp leading image, a spacer, the input with a hint while
 * the text is blank, and a clickable trailing image once the text is not blank. Clicking that
 * image runs CallbackReference kind 0, which clears the same state, so the next composition shows
 * the hint again.
 */
package app.compose2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import modifier.onClick

class ClearableTextFieldDecorator(val state: TextFieldState) : TextFieldDecorator {
    @Composable
    override fun Decoration(innerTextField: @Composable () -> Unit) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            val tint = colorResource(2131100449)
            Image(
                painter = painterResource(2131231695),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                colorFilter = ColorFilter.tint(tint),
            )
            Spacer(Modifier.width(10.dp))
            // Weight 1f gives the input all the width left after the leading image and spacer,
            // which keeps the trailing image at the row's end. The hint is placed first and the
            // input over it.
            Box(Modifier.weight(1f)) {
                // Hint shown while the field is empty
                if (state.text.isBlank()) {
                    Text(
                        text = stringResource(2132018925),
                        color = colorResource(2131101160),
                        fontSize = 13.sp,
                        lineHeight = 13.sp,
                    )
                }
                // The decorator is expected to place innerTextField exactly once. It is called in
                // both cases so the input stays editable whether or not the hint shows.
                innerTextField()
            }
            // Clear button shown once there is text
            if (!state.text.isBlank()) {
                // Keyed on state so recompositions reuse one callback. Kind 0 must be paired with
                // a TextFieldState, or the cast in invoke throws.
                val onClear = remember(state) { CallbackReference(state, 0) }
                Image(
                    painter = painterResource(2131231579),
                    contentDescription = null,
                    modifier = Modifier.onClick(onClear),
                )
            }
        }
    }
}
