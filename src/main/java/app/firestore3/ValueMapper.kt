/*
 * Holds stateless lambdas that turn stream values into booleans, counts, ints and scroll targets,
 * usable as map or filter functions.
 */
package app.firestore3

import androidx.lifecycle.Lifecycle
import app.scroll.ScrollCondition
import app.scroll.ScrollTarget
import app.supplier.BooleanSupplierFunction
import com.google.firebase.firestore.QuerySnapshot
import java.util.Optional
import show.grip.presentation.galnoto.GalnoToViewModel

/**
 * Zero and negative counts both map to false.
 */
val isEnabledValueMapper: (Long) -> Boolean = {
  it > 0
}

/**
 * Drops the Boolean and truncates the Number, so 2.9 becomes 2.
 */
val countValueMapper: (Pair<Boolean, Number>) -> Long = {
  it.second.toLong()
}

val invertValueMapper: (Boolean) -> Boolean = {
  it.not()
}

/**
 * When isMyAway is true, both positions must be non-null or !! throws NullPointerException. When
 * it is false, the result is NONE whatever the positions are.
 */
val backgroundDestinationValueMapper: (Triple<Boolean, Int?, Int?>) -> ScrollTarget = {
  val (isMyAway, positionOfDestination, positionOfBackground) = it

  when {
    isMyAway.not() -> ScrollTarget.NONE
    else -> ScrollTarget.Range(positionOfDestination!!, positionOfBackground!!, setOf(ScrollCondition.DESTINATION_LOWER_THEN_FIRST_VISIBLE))
  }
}

val predicateValueMapper: (Boolean) -> Boolean = {
  it
}

/**
 * get throws NoSuchElementException on an empty Optional.
 */
val optionalToQuerySnapshotValueMapper: (Optional<QuerySnapshot>) -> QuerySnapshot = {
  it.get()
}

/**
 * True only in RESUMED, since that is the highest lifecycle state.
 */
val stateValueMapper: (Lifecycle.State) -> Boolean = {
  it.isAtLeast(Lifecycle.State.RESUMED)
}

val listenerItemValueMapper: (GalnoToViewModel.GalnoToItem) -> Int = {
  it.element.toInt()
}

val stringValueMapper: (String) -> Boolean = {
  it.isNotEmpty()
}

val optional2isEmptyValueMapper: (Optional<String>) -> Boolean = {
  it.map(BooleanSupplierFunction(23)).orElse(false)
}
