/*
 * Holds the screen's callbacks, with the close action defaulting to a no-op. @Stable lets Compose
 * skip recomposition when an equal instance is passed.
 */
package app.mycontents.error

import androidx.compose.runtime.Stable

@Stable
data class MyContentsErrorReasonActions(
    val onClickClose: () -> Unit = {}
)
