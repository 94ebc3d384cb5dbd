/*
 * Pulls the single shorts item a user displays out of the stored user entity as a Profile2.Shorts,
 * with map delegating to toDisplayShorts.
 */
package app.mapper

import app.convert.Mapper
import app.model7.Profile2
import show.grip.data.database.entities.UserEntity

object UserDisplayShortsMapper : Mapper<UserEntity, Profile2.Shorts?> {
    override fun map(from: UserEntity): Profile2.Shorts? {
        return toDisplayShorts(from)
    }

    fun toDisplayShorts(from: UserEntity): Profile2.Shorts? {
        with (from) {
            // When displayShorts is null the safe call returns null, so a user with no displayed
            // shorts yields null rather than an error.
            return from.displayShorts?.let { displayShorts ->
                with (displayShorts) {
                    Profile2.Shorts(
                        shortsId = shortsId,
                        title = title,
                        coverUrl = coverUrl,
                        videoUrl = videoUrl,
                        viewCount = viewCount,
                        createdAt = createdAt,
                        published = published,
                        punished = punished,
                        resourceState = resourceState,
                    )
                }
            }
        }
    }

}
