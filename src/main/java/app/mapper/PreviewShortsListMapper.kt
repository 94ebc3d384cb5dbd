/*
 * Converts the preview shorts stored on a user entity into profile shorts, copying every field one
 * to one and keeping the list order; an empty stored list gives an empty result.
 */
package app.mapper

import app.convert.Mapper
import app.model7.Profile2

class PreviewShortsListMapper : Mapper<show.grip.data.database.entities.UserEntity, List<Profile2.Shorts>> {
	override fun map(from: show.grip.data.database.entities.UserEntity): List<Profile2.Shorts> {
		val previewShortsList = from.previewShortsList
		return previewShortsList.map { attribute ->
			Profile2.Shorts(attribute.shortsId, attribute.title, attribute.coverUrl, attribute.videoUrl, attribute.viewCount, attribute.createdAt, attribute.published, attribute.punished, attribute.resourceState)
		}
	}
}
