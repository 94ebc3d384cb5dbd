/*
 * Holds what a secondary top toast shows: its text, two image URLs that default to empty, negative
 * and positive buttons, and a display duration of two seconds by default.
 */
package toast.state

import app.ui.labels.ButtonState
import app.ui.labels.TextState
import app.ui.labels.TimestampProvider
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

data class CommonTopSecondaryToastState(
    val contentTextState: TextState = TextState.Default(),
    override val duration: Duration = 2.seconds,
    val profileImageUrl: String = "",
    val itemImageUrl: String = "",
    val negativeButtonState: ButtonState = ButtonState(TextState.Default()),
    val positiveButtonState: ButtonState = ButtonState(TextState.Default())
) : TimestampProvider
