/*
 * Wraps a media entry view with a content-and-user view and a shorts curation view, each of which
 * may be null on its own.
 */
package show.grip.data.database.model

import androidx.annotation.Keep
import show.grip.data.database.views.ContentAndUserEntryView
import show.grip.data.database.views.MediaEntryView
import show.grip.data.database.views.ShortsCurationEntryView

@Keep
data class MediaEntryRelation(
    val mediaEntryView: MediaEntryView,
    val contentAndUserEntryView: ContentAndUserEntryView?,
    val shortsCurationEntryView: ShortsCurationEntryView?
)
