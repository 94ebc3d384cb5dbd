/*
 * True only with the first flag set, a seller preview present and the second flag clear.
 */
package live.viewmodel2

import app.model7.Live

class PlaybackReadyCombiner : Function3<Live,Boolean,Boolean,Boolean> {

    override fun invoke(live: Live,a: Boolean,b: Boolean): Boolean = a && live.sellerPreview != null && !b
}
