/*
 * Pairs an Entry with its gripper entry record; neither field accepts null.
 */
package show.grip.data.database.views

import androidx.annotation.Keep
import show.grip.data.database.entities.Entry
import show.grip.data.database.entities.GripperEntryEntity

@Keep
data class GripperEntryView(
    val entry: Entry,
    val gripperEntryEntity: GripperEntryEntity
)
