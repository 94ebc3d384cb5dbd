/*
 * Builds Compose settings controls that each pair a bold label with an input: a label-and-checkbox
 * toggle, one, two or three sliders shown beneath such a toggle, a single-line text field, and a
 * dropdown list. None of the controls keeps its own value. Values, the enabled flag and text come
 * in as parameters, and changes go out through callbacks, so the caller must store what it
 * receives and pass it back for the control to move. Only the dropdown's open flag is held inside.
 * Slider readouts round to one decimal place with the same rint expression.
 */
package app.clip

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.collections.immutable.ImmutableList
import show.grip.R

/**
 * Lays the label and the checkbox out in a row, spaced evenly across the given modifier's width
 * and centred vertically. The checkbox only reports taps, so its tick changes only once the caller
 * passes a new checked value back in.
 */
@Composable
fun DescribedSwitch(
    description: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier
) = Row(
    modifier,
    horizontalArrangement = Arrangement.SpaceEvenly,
    verticalAlignment = Alignment.CenterVertically
) {
    Text(
        text = description,
        color = colorResource(R.color.descriptor_text_color),
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
    )
    // The same descriptor color fills the box when checked and outlines it when unchecked, with
    // the checkmark drawn in its own color on top.
    Checkbox(
        checked = checked,
        onCheckedChange = onCheckedChange,
        colors = CheckboxDefaults.colors(
            checkedColor = colorResource(R.color.descriptor_text_color),
            uncheckedColor = colorResource(R.color.descriptor_text_color),
            checkmarkColor = colorResource(R.color.checkmark_color),
        ),
    )
}

/**
 * Shows a toggle titled "videoScale" and, while enabled, an x and a y readout-and-slider pair with
 * a divider between them. Both sliders are limited to 0.5 through 5, and x reports to
 * onFirstValueChange while y reports to onSecondValueChange.
 */
@Composable fun LabeledPairSliders(
    x: Float,
    y: Float,
    enabled: Boolean,
    onFirstValueChange : (Float) -> Unit,
    onSecondValueChange: (Float) -> Unit,
    onEnabledChange: (Boolean) -> Unit,
    modifier: Modifier
) = Column (modifier) {
    DescribedSwitch("videoScale", enabled, onEnabledChange, Modifier.fillMaxWidth())
    // When disabled, the readouts and sliders leave the composition entirely rather than being
    // greyed out. Their values live with the caller, so they come back unchanged when the toggle
    // is enabled again.
    if (enabled) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            Text(
                text = "x",
                color = colorResource(R.color.descriptor_text_color),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            // Multiplies by ten, rounds to a whole number with rint (which sends exact halves to
            // the even neighbour) and divides back. For example, x = 1.26 gives 12.6, then 13,
            // shown as "1.3"; x = 0.25 gives 2.5, then 2, shown as "0.2"; and x = 2 shows "2.0".
            // The readout shows x as passed in.
            Text(
                text = (Math.rint((x * 10f).toDouble()).toFloat() / 10).toString(),
                color = colorResource(R.color.descriptor_text_color),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        // Each drag step calls onFirstValueChange with the new position in the 0.5 to 5 range, and
        // the thumb follows only when the caller updates x.
        Slider(
            value = x,
            onValueChange = onFirstValueChange,
            modifier = Modifier.fillMaxWidth(),
            valueRange = 0.5f .. 5f
        )
        Divider(Modifier.fillMaxWidth())
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            Text(
                text = "y",
                color = colorResource(R.color.descriptor_text_color),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = (Math.rint((y * 10f).toDouble()).toFloat() / 10).toString(),
                color = colorResource(R.color.descriptor_text_color),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        Slider(
            value = y,
            onValueChange = onSecondValueChange,
            modifier = Modifier.fillMaxWidth(),
            valueRange = 0.5f .. 5f
        )
    }
}

/**
 * Shows the description beside a rounded button whose text is selectedText. Tapping the button
 * opens a menu listing the items, and choosing one calls onClickItem with that item. selectedText
 * is independent of items, so the caller decides what the button shows after a pick; an empty
 * items list gives an empty menu.
 */
@Composable fun <T> DropdownSelector(
    description: String,
    selectedText: String,
    items: ImmutableList<T>,
    onClickItem: (T) -> Unit,
    modifier: Modifier
) {
    // Open state is local to this composable and survives recomposition only through remember; a
    // parent cannot close the menu. It is set back to false only by onDismissRequest, so selecting
    // an item leaves the menu open.
    var expanded by remember { mutableStateOf(false) }
    Row(
        modifier,
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = description,
            color = colorResource(R.color.descriptor_text_color),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        // Wrapping the button and the menu in the same padded column anchors the menu to that
        // column, so it opens next to the button.
        Column(modifier = Modifier.padding(12.dp)) {
            // Modifier order matters here: the background comes before clickable and the inner
            // padding, so the colored shape (corners rounded at 20 percent) covers the padding and
            // the whole padded area responds to taps.
            Text(
                text = selectedText,
                modifier = Modifier
                    .background(colorResource(R.color.descriptor_text_color), RoundedCornerShape(20))
                    .clickable { expanded = true }
                    .padding(12.dp),
                color = colorResource(R.color.button_text_color),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )

            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false }
            ) {
                // One row per item, in order; a row reports its item to onClickItem and shows it
                // through toString, so a null item shows "null".
                items.forEach { item ->
                    DropdownMenuItem(onClick = { onClickItem(item) }) {
                        Text(
                            text = item.toString(),
                            color = colorResource(2131100449),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Works like the pair version but for a single value with a caller-supplied range, and the rounded
 * readout sits below the slider instead of beside a name. Unlike the other controls here, modifier
 * defaults to an empty Modifier.
 */
@Composable fun LabeledSlider(
    value: Float,
    rangeStart: Float,
    rangeEnd: Float,
    description: String,
    enabled: Boolean,
    onValueChange: (Float) -> Unit,
    onEnabledChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) = Column (modifier) {
    DescribedSwitch(description, enabled, onEnabledChange, Modifier.fillMaxWidth())
    if (enabled) {
        Slider(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            valueRange = rangeStart .. rangeEnd
        )
        // Uses the same one-decimal rounding as the other readouts; for example, value 3.14
        // becomes 31.4, then 31, shown as "3.1".
        Text(
            text = (Math.rint((value * 10f).toDouble()).toFloat() / 10).toString(),
            color = colorResource(R.color.descriptor_text_color),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * Shows a toggle titled "overlayText" with a single-line text field while enabled. Because the
 * field takes a TextFieldValue, the caller keeps the cursor and selection along with the text. The
 * caller must pass back what onTextChanged delivers, or typed input is lost on the next
 * recomposition.
 */
@Composable fun OverlayTextField(
    enabled: Boolean,
    onEnabledChange: (Boolean) -> Unit,
    textFieldValue: TextFieldValue,
    onTextChanged: (TextFieldValue) -> Unit,
    modifier: Modifier
) = Column (modifier) {
    DescribedSwitch("overlayText", enabled, onEnabledChange, Modifier.fillMaxWidth())
    if (enabled) {
        // No modifier is passed, so the field sizes to its content instead of filling the column
        // width.
        BasicTextField(
            value = textFieldValue,
            onValueChange = onTextChanged,
            singleLine = true,
        )
    }
}

/**
 * Shows three named readout-and-slider groups under one toggle, each slider with its own range and
 * callback. Unlike LabeledPairSliders, no dividers separate the groups.
 */
@Composable fun LabeledTripleSliders(
    description: String,
    firstDescription: String,
    firstValue: Float,
    firstRangeStart: Float,
    firstRangeEnd: Float,
    secondDescription: String,
    secondValue: Float,
    secondRangeStart: Float,
    secondRangeEnd: Float,
    thirdDescription: String,
    thirdValue: Float,
    thirdRangeStart: Float,
    thirdRangeEnd: Float,
    enabled: Boolean,
    onFirstValueChange : (Float) -> Unit,
    onSecondValueChange: (Float) -> Unit,
    onThirdValueChange : (Float) -> Unit,
    onEnabledChange: (Boolean) -> Unit,
    modifier: Modifier
) = Column(modifier)  {
    DescribedSwitch(description, enabled, onEnabledChange, Modifier.fillMaxWidth())
    // As in the other controls, turning the toggle off removes all three groups from the
    // composition while leaving the caller-held values untouched.
    if (enabled) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            Text(
                text = firstDescription,
                color = colorResource(R.color.descriptor_text_color),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = (Math.rint((firstValue * 10f).toDouble()).toFloat() / 10).toString(),
                color = colorResource(R.color.descriptor_text_color),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        // Each group's value and range bounds are handed to its slider unchanged, with no checks
        // made here.
        Slider(
            value = firstValue,
            onValueChange = onFirstValueChange,
            modifier = Modifier.fillMaxWidth(),
            valueRange = firstRangeStart .. firstRangeEnd
        )
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            Text(
                text = secondDescription,
                color = colorResource(R.color.descriptor_text_color),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = (Math.rint((secondValue * 10f).toDouble()).toFloat() / 10).toString(),
                color = colorResource(R.color.descriptor_text_color),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        Slider(
            value = secondValue,
            onValueChange = onSecondValueChange,
            modifier = Modifier.fillMaxWidth(),
            valueRange = secondRangeStart .. secondRangeEnd
        )
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            Text(
                text = thirdDescription,
                color = colorResource(R.color.descriptor_text_color),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = (Math.rint((thirdValue * 10f).toDouble()).toFloat() / 10).toString(),
                color = colorResource(R.color.descriptor_text_color),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        Slider(
            value = thirdValue,
            onValueChange = onThirdValueChange,
            modifier = Modifier.fillMaxWidth(),
            valueRange = thirdRangeStart .. thirdRangeEnd
        )
    }
}
