/*
 * Pairs one user view with a list of combined content-and-user views, kept unrenamed by @Keep
 * during shrinking.
 */
package show.grip.data.database.model

import androidx.annotation.Keep
import show.grip.data.database.views.ContentAndUserEntryView
import show.grip.data.database.views.UserEntryView

@Keep
data class UserEntryViewWithRelation(
    val userEntryView: UserEntryView,
    val contentAndUserEntryViews: List<ContentAndUserEntryView>
)
