/*
 * Builds a Destination.Indexed from a pair: (3, 7.9) gives Indexed(2, 7).
 */
package show.grip.presentation.main.discover.experiment

import scroll.Destination

object MapPairToIndexed : (Pair<Int, Number>) -> Destination.Indexed {
    override fun invoke(p0: Pair<Int, Number>): Destination.Indexed {
        return Destination.Indexed(p0.first - 1, p0.second.toInt())
    }
}
