/*
 * Rows of a reservation list, either a header or one reservation, each tagged by an overridable
 * itemType defaulting to 0 or 1.
 */
package app.reservation

sealed interface ReservationListItem {
    val itemType: Int

    data class Header2(override val itemType: Int = 0) : ReservationListItem

    data class Item(override val itemType: Int = 1, val reservation: ReservationPresentation) :
        ReservationListItem
}
