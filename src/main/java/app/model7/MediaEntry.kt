/*
 * One item in a media tab; content and shorts are both nullable, so either may be absent.
 */
package app.model7

import game.type.CurationType
import show.grip.domain.model.ShortsCurationEntry

data class MediaEntry(
    val couponInfo: String?,
    val mediaType: CurationType?,
    val mediaSubInfo: String?,
    val content: ContentAndUserEntry?,
    val shorts: ShortsCurationEntry?,
)
