/*
 * Describes one banner's image, optional video, link scheme and size.
 */
package app.model7

import co.dalleno.common.type.BannerType
import show.grip.domain.model.BannerKey

data class BannerEntry(
    val bannerId: String,
    val scheme: String?,
    val imageUrl: String,
    val videoUrl: String?,
    val bannerType: BannerType,
    val width: Int,
    val height: Int
) {
    /**
     * Built once from bannerId; as a body property it is left out of equals, hashCode and copy.
     */
    val key = BannerKey(bannerId)
}
