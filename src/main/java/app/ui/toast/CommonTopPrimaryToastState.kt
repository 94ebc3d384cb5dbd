/*
 * Immutable state for a top toast: its text and how long it is shown.
 */
package app.ui.toast

import app.ui.labels.TextState
import app.ui.labels.TimestampProvider
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

public data class CommonTopPrimaryToastState(
  val contentTextState: TextState,
  override val duration: Duration,
) : TimestampProvider {

  /**
   * Defaults to default text and a two-second duration.
   */
  constructor(): this(
    contentTextState = TextState.Default(),
    duration = 2.seconds,
  )
}
