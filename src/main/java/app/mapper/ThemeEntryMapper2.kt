/*
 * Builds the domain ThemeEntry from stored theme data. The input is either a joined ThemeEntryView
 * or an Entry and a ThemeEntryEntity given separately. Both routes end in the companion's
 * toThemeEntry, so they give the same result.
 */
package app.mapper

import app.convert.BiConverter
import app.convert.Mapper
import show.grip.data.database.entities.Entry
import show.grip.data.database.entities.ThemeEntryEntity
import show.grip.data.database.views.ThemeEntryView
import show.grip.domain.model.ThemeEntry

class ThemeEntryMapper2
    : Mapper<ThemeEntryView, ThemeEntry>
    , BiConverter<@JvmSuppressWildcards Entry, @JvmSuppressWildcards ThemeEntryEntity, @JvmSuppressWildcards ThemeEntry>
{
    override fun map(from: ThemeEntryView): ThemeEntry =
        toThemeEntry(from.entry, from.themeEntryEntity)

    override fun convert(first: Entry, second: ThemeEntryEntity): ThemeEntry =
        toThemeEntry(first, second)

    companion object {
        // Every field comes from the ThemeEntryEntity argument, so the result is the same for any
        // Entry passed with it.
        fun toThemeEntry(first: Entry, second: ThemeEntryEntity): ThemeEntry =
            ThemeEntry(
                bgImageUrl = second.bgImageUrl,
                createdAt = second.createdAt,
                displayStandImageUrl = second.displayStandImageUrl,
                modifiedAt = second.modifiedAt,
                objImageUrl = second.objImageUrl,
                themeSeq = second.themeSeq,
                themeType = second.themeType,
                title = second.title
            )
    }
}
