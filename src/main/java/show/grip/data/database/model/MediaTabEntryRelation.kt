/*
 * Groups one media tab view with a list of media entry relations, each of which is itself a nested
 * relation.
 */
package show.grip.data.database.model

import androidx.annotation.Keep
import show.grip.data.database.views.MediaTabEntryView

@Keep
data class MediaTabEntryRelation(
    val mediaTabEntryView: MediaTabEntryView,

    val mediaEntries: List<MediaEntryRelation>
)
