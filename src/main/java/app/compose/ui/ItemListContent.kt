/*
 * Fills a lazy list for a finished reservation state. It adds one header item built from the state
 * and its inputs, then one row per reservation. Rows are separated by dividers and faded when a
 * reservation is gone.
 */
package app.compose.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import kotlinx.collections.immutable.toImmutableList
import live.reservation.ReservationCallbacks
import app.shorts.model.ReservationState
import t0.p1_2
import androidx.compose.runtime.MutableState

/**
 * Implementing the function type lets an instance be passed wherever a LazyListScope builder
 * lambda is expected; padding and modifier are only forwarded to the header.
 */
class ItemListContent(
    val model: ReservationState.Done,
    val title: String,
    val textStyle: p1_2,
    val actions: ReservationCallbacks,
    val padding: MutableState<*>,
    val modifier: MutableState<*>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val reservations = model.reservations

        scope.item {
            ReservationItem(model, title, textStyle, actions, padding, modifier)
        }

        val immutableReservations = reservations.toImmutableList()

        // No key is given, so rows are identified by their position in the reservations list.
        scope.itemsIndexed(immutableReservations) { index, reservation ->
            ReservationReservationItem(
                index = index,
                reservation = reservation,
                actions = actions,
                modifier = Modifier
                    .animateItem()
                    .graphicsLayer {
                        // Gone reservations stay listed but draw at 10% opacity.
                        alpha = if (reservation.isGone) 0.1f else 1f
                    }
            )

            // Dividers go only between rows: with three reservations, indexes 0 and 1 get one and
            // the last, 2, does not.
            if (index < model.reservations.lastIndex) {
                HorizontalDivider()
            }
        }
    }

}
