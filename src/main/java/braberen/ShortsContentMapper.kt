package braberen

import co.dalleno.common.number.text.model.NumberTextFormat
import shorts.tab.BrabeRenContent
import shorts.tab.BrabeRenState
import app.shorts.domain.ProfileShortsResultDomain
import co.dalleno.shorts.domain.model.ShortsState
import java.math.BigDecimal

object ShortsContentMapper {
    /**
     * Maps a domain short to the content shown in the shorts tab.
     */
    fun of(domain: ProfileShortsResultDomain, format: NumberTextFormat): BrabeRenContent {
        // viewCountText is derived from the raw count, so both fields always agree; with comma
        // formatting a count of 1234567 becomes "1,234,567".
        return BrabeRenContent(
            id = domain.id,
            imageURL = domain.imageUrl,
            videoURL = domain.videoUrl,
            title = domain.title,
            gId = domain.gId,
            viewCountText = format.format(BigDecimal.valueOf(domain.viewCount)),
            viewCount = domain.viewCount,
            state = domain.state.brabeRenState,
            isPublished = domain.isPublished,
            needsVerify = domain.needsVerify,
            isPinned = domain.isPinned,
        )
    }

    // Unknown state codes fall back to INVALID.
    private val ShortsState.brabeRenState: BrabeRenState
        get() = BrabeRenState.entries.firstOrNull { it.stateCode == code } ?: BrabeRenState.INVALID
}
