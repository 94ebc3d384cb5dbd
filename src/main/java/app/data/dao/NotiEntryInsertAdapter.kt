/*
 * Binds a NotiEntryEntity into a Room insert-or-replace statement for the NotiEntryEntity table.
 * Room compiles createQuery once and calls bind for each item. Identity, type, read state and
 * timestamp are always bound. The text, scheme and image fields may be NULL, and the two images
 * are stored as JSON strings from the shared Gson instance.
 */
package app.data.dao

import androidx.room.EntityInsertionAdapter
import app.json.GripGson
import show.grip.data.database.InMemoryDatabase
import show.grip.data.database.entities.NotiEntryEntity
import androidx.sqlite.db.SupportSQLiteStatement

class NotiEntryInsertAdapter(
  val database: NotiEntryDaoImpl,
  inMemoryDatabase: InMemoryDatabase,
) : EntityInsertionAdapter<Any>(inMemoryDatabase) {
  /**
   * Eleven placeholders, matched one to one with bind indices 1 to 11.
   */
  override fun createQuery(): String
      =
          "INSERT OR REPLACE INTO `NotiEntryEntity` (`notiEntryEntryId`,`notiSeq`,`notiType`,`read`,`createdAt`,`text1`,`text2`,`text3`,`scheme`,`image1`,`image2`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

  override fun bind(statement: SupportSQLiteStatement, item: Any) {
    // A non-NotiEntryEntity item throws ClassCastException here.
    val value = item as NotiEntryEntity
    statement.bindLong(1, value.entryId)
    statement.bindLong(2, value.notiSeq.toLong())
    statement.bindLong(3, value.notiType.code.toLong())
    // read is a non-null Boolean, so it is always 1 or 0 and never NULL.
    statement.bindLong(4, if (value.read) 1L else 0L)
    // createdAt is bound as the raw Long, with no unit conversion.
    statement.bindLong(5, value.createdAt)
    if (value.text1 == null) {
      statement.bindNull(6)
    } else {
      statement.bindString(6, value.text1)
    }
    if (value.text2 == null) {
      statement.bindNull(7)
    } else {
      statement.bindString(7, value.text2)
    }
    if (value.text3 == null) {
      statement.bindNull(8)
    } else {
      statement.bindString(8, value.text3)
    }
    if (value.scheme == null) {
      statement.bindNull(9)
    } else {
      statement.bindString(9, value.scheme)
    }
    // image1 is converted to JSON only when non-null, so an absent image stays NULL.
    val _tmp: String? = value.image1?.let { GripGson.gson.toJson(it) }
    if (_tmp == null) {
      statement.bindNull(10)
    } else {
      statement.bindString(10, _tmp)
    }
    // Same handling as image1: JSON when present, NULL otherwise.
    val _tmp_1: String? = value.image2?.let { GripGson.gson.toJson(it) }
    if (_tmp_1 == null) {
      statement.bindNull(11)
    } else {
      statement.bindString(11, _tmp_1)
    }
  }
}
