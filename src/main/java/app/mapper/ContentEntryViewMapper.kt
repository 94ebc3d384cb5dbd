/*
 * Turns a stored content row into the domain content model. It copies the content entity's fields
 * and converts its label through the injected label mapper. Both entry points share one path: map
 * splits a view into its entry and content entity and hands them to convert.
 */
package app.mapper

import app.convert.BiConverter
import app.convert.Mapper
import app.convert.toNullSafeMapper
import show.grip.data.database.entities.ContentEntryEntity
import show.grip.data.database.entities.Entry
import show.grip.data.database.views.ContentEntryView
import show.grip.domain.model.ContentEntry

class ContentEntryViewMapper(
    val labelAttributeToLabel: LabelMapper
) : Mapper<ContentEntryView, ContentEntry>, BiConverter<Entry, ContentEntryEntity, ContentEntry> {
    override fun map(from: ContentEntryView): ContentEntry = convert(from.entry, from.contentEntryEntity)

    override fun convert(
        first: Entry,
        second: ContentEntryEntity
    ): ContentEntry = with(second) {
        // Inside with(second), bare names already read the content entity, so the explicit second
        // prefix on label, dateStr and eventType changes nothing. Every value, counts and
        // timestamps included, comes from that entity.
        ContentEntry(
            contentId = contentId,
            contentType = contentType,
            title = title,
            coverUrl = coverUrl,
            overlayUrl = overlayUrl,
            viewCount = viewCount,
            likeCount = likeCount,
            createdAt = createdAt,
            videoUrl = videoUrl,
            published = published,
            punished = punished,
            resourceState = resourceState,
            duration = duration,
            highlightDuration = highlightDuration,
            highlight = highlight,
            label = labelAttributeToLabel.toNullSafeMapper().map(second.label),
            productCount = productCount,
            dateStr = second.dateStr,
            eventType = second.eventType
        )
    }
}
