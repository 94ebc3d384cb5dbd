/*
 * Maps any String to DiscoverConstants.INITIAL; the input is ignored.
 */
package show.grip.presentation.main.discover.experiment

import loadtype.DiscoverConstants

object ReturnInitialTab : (String) -> DiscoverConstants {
    override fun invoke(p0: String): DiscoverConstants = DiscoverConstants.INITIAL
}
