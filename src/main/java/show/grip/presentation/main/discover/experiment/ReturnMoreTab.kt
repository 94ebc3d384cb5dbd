/*
 * Maps a Unit signal to DiscoverConstants.MORE each time it is invoked.
 */
package show.grip.presentation.main.discover.experiment

import loadtype.DiscoverConstants

object ReturnMoreTab : (Unit) -> DiscoverConstants {
    override fun invoke(p0: Unit): DiscoverConstants = DiscoverConstants.MORE
}
