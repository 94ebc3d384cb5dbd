/*
 * Decorates a Compose text field by placing leading content in a centered row, followed by a
 * full-width box. That box layers a hint beneath the field's own input while the value is empty.
 */
package app.ui.lambda

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.TextUnit

class TextFieldContent(
		val content: @Composable () -> Unit,
		val value: TextFieldValue,
		val hint: String,
		val colorRes: Int,
		val fontSize: TextUnit
): @Composable (@Composable () -> Unit) -> Unit {

	@Composable
	override fun invoke(innerTextField: @Composable () -> Unit) {
		Row(
			modifier = Modifier,
			horizontalArrangement = Arrangement.Center,
			verticalAlignment = Alignment.CenterVertically
		) {
			content()
			// Inside the row, align overrides the center alignment so this box sits at the top.
			Box(modifier = Modifier.fillMaxWidth().align(Alignment.Top)) {
				// The hint is shown only while the field is empty
				if (value.text.isEmpty())
					Text(
						text = hint,
						color = colorResource(colorRes),
						fontSize = fontSize
					)
				// Drawn after the hint, so the box stacks the input above it.
				innerTextField()
			}
		}
	}
}
