/*
 * Forwards to onFieldChanged with the integer moved first, ahead of both strings.
 */
package feed.presenter

import feed.storylist.viewmodel.MediaEventListener

class ItemActionRefE(
    private val receiver: MediaEventListener,
) : Function3<String, String, Int, Unit> {
    override fun invoke(p0: String, p1: String, p2: Int) {
        receiver.onFieldChanged(p2, p0, p1)
    }
}
