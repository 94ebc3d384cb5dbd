/*
 * Builds profile share data by asking the repository for the profile's share URL, then mapping
 * that result through a ShareDataMapper built from the given name, subtitle, image and share time.
 */
package app.dorrinor

import share.ShareRepository

class GetProfileShareData(
    val shareRepository: ShareRepository,
) {
    operator fun invoke(
        profileUserId: String,
        profileUserName: String,
        subtitle: String?,
        imageUrl: String?,
        sharedAt: Long,
    ) = shareRepository.getProfileShareUrl(profileUserId).map(
        ShareDataMapper(
            userId = profileUserId,
            userName = profileUserName,
            subtitle = subtitle,
            imageUrl = imageUrl,
            sharedAt = sharedAt,
        )
    )
}
