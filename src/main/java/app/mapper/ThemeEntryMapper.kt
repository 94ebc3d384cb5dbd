/*
 * Maps the theme stored on a user entity to a domain theme entry, or to null when the user has no
 * theme.
 */
package app.mapper

import app.convert.Mapper
import show.grip.domain.model.ThemeEntry

class ThemeEntryMapper : Mapper<show.grip.data.database.entities.UserEntity, ThemeEntry?> {
	override fun map(from: show.grip.data.database.entities.UserEntity): ThemeEntry? = toThemeEntry(from)

	companion object {

		fun toThemeEntry(from: show.grip.data.database.entities.UserEntity): ThemeEntry? {
			val themeAttribute = from.theme
			// Fields are copied by name, except that the entity's createAt fills the entry's
			// createdAt.
			return if (themeAttribute != null) {
				ThemeEntry(title = themeAttribute.title,
						themeSeq = themeAttribute.themeSeq,
						bgImageUrl = themeAttribute.bgImageUrl,
						objImageUrl = themeAttribute.objImageUrl,
						displayStandImageUrl = themeAttribute.displayStandImageUrl,
						createdAt = themeAttribute.createAt,
						modifiedAt = themeAttribute.modifiedAt,
						themeType = themeAttribute.themeType)
			} else null
		}
	}
}
