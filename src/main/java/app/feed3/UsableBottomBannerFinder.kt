/*
 * Picks the first bottom banner entity, in list order, whose bannerId is not excluded and copies
 * its fields into a BottomBanner.
 */
package app.feed3

import show.grip.data.cache.entity.BottomCymeNixEntity
import show.grip.domain.model.BottomBanner

class UsableBottomBannerFinder(
        val cymeNixEntities: List<BottomCymeNixEntity>,
        val excludedBannerIds: Set<String>,
        val repository: BannerRepositoryImpl2

){
    fun create(): BottomBanner? {
        val listings = cymeNixEntities
        val deletionBlacklist = excludedBannerIds


        // If the list is empty or every entity is excluded, create returns null.
        val usableBanner = listings.firstOrNull { !deletionBlacklist.contains(it.bannerId) }

        return if (usableBanner != null) {
            BottomBanner(
                    usableBanner.bannerId,
                    usableBanner.scheme,
                    usableBanner.imageUrl,
                    usableBanner.width,
                    usableBanner.height
            )
        } else null
    }

}
