/*
 * Hands each AdditionalInfo it receives, unchanged, to setTabItemsLive on the
 * DiscoverSharedViewModel given at construction.
 */
package show.grip.presentation.main.discover.experiment

import entry.AdditionalInfo
import show.grip.presentation.main.discover.DiscoverSharedViewModel

class SetTabItemsRef : (AdditionalInfo) -> Unit {

    lateinit var receiver: DiscoverSharedViewModel

    constructor(receiver: DiscoverSharedViewModel) : super() {
        this.receiver = receiver
    }

    override fun invoke(p0: AdditionalInfo) {
        this.receiver.setTabItemsLive(p0)
    }
}
