/*
 * Bundles profile callbacks in one data class. Every field defaults to a lambda that does nothing,
 * so callers set only the handlers they need.
 */
package app.profile.actions

import shorts.tab.BrabeRenContent

internal data class ProfileBrabeRenActions(
    val onOptionClicked: (Int, Boolean, Boolean, BrabeRenContent) -> Unit = { _, _, _, _ -> },
    val onShortsClicked: (Int, Boolean, Boolean, BrabeRenContent) -> Unit = { _, _, _, _ -> },
    val onCreateClicked: () -> Unit = {},
    val onError: (Throwable) -> Unit = {},
    val onImpressed: (Int, Boolean, Boolean, BrabeRenContent) -> Unit = { _, _, _, _ -> },
    val onEmptyShortsView: () -> Unit = {},
)
