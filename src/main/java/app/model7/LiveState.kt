/*
 * Pairs a live state type with an optional message.
 */
package app.model7

import show.grip.domain.model.LiveStateType

data class LiveState(
    val state: LiveStateType,
    val msg: String?
)
