/*
 * Forwards a clicked BannerEntry, with its fixed page index, to the host's onBannerClick.
 */
package banner3

import app.model7.BannerEntry

internal class BannerClickHandler(
    private val host: BannerState,
    private val pageIndex: Int
) : (Any) -> Unit {
    override fun invoke(first: Any) {
        host.onBannerClick(first as BannerEntry, pageIndex)
    }
}
