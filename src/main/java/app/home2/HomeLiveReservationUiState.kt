/*
 * Live reservation section state: a title, an immutable reservation list and an isMore flag, empty
 * or false by default.
 */
package app.home2

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class HomeLiveReservationUiState(
    val title: String = "",
    val reservations : ImmutableList<HomeLiveReservationItemModel> = persistentListOf(),
    val isMore : Boolean = false,
)
