/*
 * Maps any Long to DiscoverConstants.INITIAL_CATEGORY, ignoring the value it receives.
 */
package show.grip.presentation.main.discover.experiment

import loadtype.DiscoverConstants

object ReturnInitialCategory : (Long) -> DiscoverConstants {
    override fun invoke(p0: Long): DiscoverConstants {
        return DiscoverConstants.INITIAL_CATEGORY
    }
}
