/*
 * Turns a flag and two Ints into NoDestination when false, or into a Flagged destination carrying
 * both Ints when true.
 */
package show.grip.presentation.main.discover.experiment

import scroll.Destination
import scroll.DestinationFlag

object MapToDestination : (Triple<Boolean, Int?, Int?>) -> Destination {
    override fun invoke(p0: Triple<Boolean, Int?, Int?>): Destination {
        return if (!p0.first) {
            Destination.NoDestination
        } else {
            // Both Ints must be non-null here, else !! throws NullPointerException.
            Destination.Flagged(
                p0.second!!,
                p0.third!!,
                setOf(DestinationFlag.DESTINATION_LOWER_THEN_FIRST_VISIBLE)
            )
        }
    }
}
