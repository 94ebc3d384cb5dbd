/*
 * Groups one CommentEntryView with a list of ReplyEntryView items as one immutable value.
 */
package show.grip.data.database.model

import androidx.annotation.Keep
import show.grip.data.database.views.CommentEntryView
import show.grip.data.database.views.ReplyEntryView

@Keep
data class CommentEntryViewWithRelation(
    val commentEntryView: CommentEntryView,

    val replyEntryViews: List<ReplyEntryView>,
)
