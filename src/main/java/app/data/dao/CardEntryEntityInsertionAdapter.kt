/*
 * Turns a card entry into one row of its table. Room gets the insert statement from createQuery,
 * then calls bind once per entity to fill its eight placeholders in column order. Nullable text
 * columns receive SQL NULL.
 */
package app.data.dao

import androidx.room.EntityInsertionAdapter
import show.grip.data.database.InMemoryDatabase
import show.grip.data.database.entities.CardEntryEntity
import show.grip.domain.model.ViewType
import androidx.sqlite.db.SupportSQLiteStatement

class CardEntryEntityInsertionAdapter(private val `dao`: CardEntryRoomDao,
    database: InMemoryDatabase) : EntityInsertionAdapter<Any>(database) {
  /**
   * OR REPLACE means that a row breaking a uniqueness constraint replaces the stored row instead
   * of failing the insert.
   */
  override fun createQuery(): String = "INSERT OR REPLACE INTO `CardEntryEntity` (`cardEntryEntryId`,`viewId`,`viewType`,`cardTitle`,`scheme`,`subtitle`,`backgroundImageUrl`,`more`) VALUES (?,?,?,?,?,?,?,?)"

  override fun bind(statement: SupportSQLiteStatement, o: Any) {
    // Any object that is not a CardEntryEntity makes this cast throw ClassCastException.
    val entity = o as CardEntryEntity
    statement.bindLong(1, entity.entryId.toLong())
    if (entity.viewId == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, entity.viewId)
    }
    // The view type is stored as its numeric code.
    val viewType: ViewType = entity.viewType
    statement.bindLong(3, viewType.code.toLong())
    if (entity.text == null) {
      statement.bindNull(4)
    } else {
      // The entity's text fills the cardTitle column.
      statement.bindString(4, entity.text)
    }
    if (entity.scheme == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, entity.scheme)
    }
    if (entity.subtitle == null) {
      statement.bindNull(6)
    } else {
      statement.bindString(6, entity.subtitle)
    }
    if (entity.backgroundImageUrl == null) {
      statement.bindNull(7)
    } else {
      statement.bindString(7, entity.backgroundImageUrl)
    }
    // SQLite has no boolean type, so true is stored as 1 and false as 0.
    statement.bindLong(8, (if (entity.more) 1 else 0).toLong())
  }
}
