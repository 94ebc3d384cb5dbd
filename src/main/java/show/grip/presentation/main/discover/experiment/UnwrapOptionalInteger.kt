/*
 * Turns an Optional Int into a nullable Int, empty giving null.
 */
package show.grip.presentation.main.discover.experiment

import java.util.Optional

object UnwrapOptionalInteger : (Optional<Int>) -> Int? {
    override fun invoke(p0: Optional<Int>): Int? = p0.orElse(null)
}
