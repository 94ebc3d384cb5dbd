/*
 * Holds one schedule entry: its user, display texts, reservation id, benefit strings and a
 * featured flag.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep

@Keep
data class ScheduleEntryEntity(
  val entryId: Long,
  val scheduleSeq: Long,
  val userId: String,
  val userName: String,
  val profileUrl: String,
  val title: String,
  val imageUrl: String,
  val text1: String,
  val text2: String,
  val reservationId: String,
  val benefits: List<String>,
  val featured: Boolean,
)
