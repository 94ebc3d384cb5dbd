/*
 * Maps a share URL to user share data for a profile. The referrer is the profile's user id, and
 * the content image gets a fixed size query appended.
 */
package app.dorrinor

import show.grip.domain.model.Referrer
import show.grip.domain.model.ShareData

class ShareDataMapper(
    private val userName: String,
    private val subtitle: String?,
    private val imageUrl: String?,
    private val userId: String,
    private val sharedAt: Long,
) : (String) -> ShareData {
    override fun invoke(shareUrl: String): ShareData {
        // A null imageUrl becomes an empty string in Content, but ItemContent still gets the raw,
        // possibly null URL. For example, "a.jpg" becomes "a.jpg?type=f&w=1000&h=1000" in Content
        // and stays "a.jpg" in ItemContent.
        return ShareData.UserShareData(
            shareUrl,
            Referrer.Profile(userId),
            ShareData.Content(
                userName,
                subtitle,
                imageUrl?.run { "$imageUrl?type=f&w=1000&h=1000" } ?: ""
            ),
            sharedAt,
            ShareData.ItemContent(
                imageUrl,
                userName,
            )
        )
    }
}
