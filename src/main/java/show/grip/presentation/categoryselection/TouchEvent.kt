package show.grip.presentation.categoryselection

import app.model7.ContentCategoryEntry
import java.util.Optional

/** What the category selection list hands its dialog: a pick (empty when the pick was cleared). */
sealed class TouchEvent {
    data class SelectCategory(val category: Optional<ContentCategoryEntry>) : TouchEvent()
}
