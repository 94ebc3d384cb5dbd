/*
 * Converts one domain short into the shorts tab's content model by copying ids, URLs and flags
 * field by field. The view count is kept both as a number and as text from the given format, and
 * the resource state code is matched to a tab state.
 */
package braberen

import numberformat.NumberFormat as NumberTextFormat
import shorts.tab.BrabeRenContent
import shorts.tab.BrabeRenState
import app.shorts.domain.ProfileShortsResultDomain
import show.grip.domain.model.ResourceState as ShortsState
import java.math.BigDecimal

object ShortsContentMapper {
    /**
     * Maps a domain short to the content shown in the shorts tab.
     */
    fun of(domain: ProfileShortsResultDomain, format: NumberTextFormat): BrabeRenContent {
        // If several BrabeRenState entries share a state code, the first declared entry is used.
        return BrabeRenContent(
            id = domain.shortsId,
            imageUrl = domain.coverUrl,
            profileUrl = domain.profileUrl,
            title = domain.title,
            nickName = domain.userName,
            viewCountText = format.format(BigDecimal.valueOf(domain.viewCount)),
            viewCount = domain.viewCount,
            state = domain.resourceState.brabeRenState,
            published = domain.published,
            punished = domain.punished,
            isFixed = domain.pinned,
        )
    }

    // Unknown state codes fall back to INVALID.
    private val ShortsState.brabeRenState: BrabeRenState
        get() = BrabeRenState.entries.firstOrNull { it.stateCode == code } ?: BrabeRenState.INVALID
}
