/*
 * Binds a DiscoverEntryEntity into a Room insert statement that replaces any conflicting row in
 * the DiscoverEntryEntity table. Room compiles the SQL returned by createQuery and then calls bind
 * once for each item it writes. Each nullable property becomes SQL NULL. Non-null values are bound
 * as text or integers at fixed positions that must match the column list.
 */
package app.data.dao

import androidx.room.EntityInsertionAdapter
import show.grip.data.database.InMemoryDatabase
import show.grip.data.database.entities.DiscoverEntryEntity
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Typed over Any rather than the entity, so the compiler cannot check the item type and bind has
 * to cast.
 */
class DiscoverEntryInsertAdapter(val database: DiscoverEntryDaoImpl, inMemoryDatabase: InMemoryDatabase): EntityInsertionAdapter<Any>(inMemoryDatabase) {

  override fun createQuery(): String {
    // The sixteen placeholders follow this column order, and bind fills them as indices 1 to 16;
    // reordering one side without the other silently stores values in the wrong columns.
    return "INSERT OR REPLACE INTO `DiscoverEntryEntity` (`discoverEntryEntryId`,`viewId`,`viewType`,`text`,`overlayUrl`,`scheme`,`toolTipTitle`,`tooltipDesc`,`live`,`mapImageUrl`,`more`,`currentEventMessage`,`tagSeq`,`viewTitle`,`mediaComponentSeq`,`storyComponentSeq`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
  }


  override fun bind(statement: SupportSQLiteStatement, item: Any) {
    // Any item that is not a DiscoverEntryEntity fails here with ClassCastException before
    // anything is bound.
    val value = item as DiscoverEntryEntity
    statement.bindLong(1, value.entryId)
    if (value.viewId == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, value.viewId)
    }
    // The enum is stored as its integer code, so reading it back depends on those codes staying
    // stable.
    statement.bindLong(3, value.viewType.code.toLong())
    if (value.text == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, value.text)
    }
    if (value.overlayUrl == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, value.overlayUrl)
    }
    if (value.scheme == null) {
      statement.bindNull(6)
    } else {
      statement.bindString(6, value.scheme)
    }
    if (value.toolTipTitle == null) {
      statement.bindNull(7)
    } else {
      statement.bindString(7, value.toolTipTitle)
    }
    if (value.tooltipDesc == null) {
      statement.bindNull(8)
    } else {
      statement.bindString(8, value.tooltipDesc)
    }
    // A nullable Boolean keeps three states: true becomes 1, false becomes 0, and null stays NULL
    // rather than defaulting to 0.
    val _tmp = value.live?.let { (if (it) 1 else 0).toLong() }
    if (_tmp == null) {
      statement.bindNull(9)
    } else {
      statement.bindLong(9, _tmp)
    }
    if (value.mapImageUrl == null) {
      statement.bindNull(10)
    } else {
      statement.bindString(10, value.mapImageUrl)
    }
    // Same three-state encoding as live: true is 1, false is 0, null is NULL.
    val _tmp_1 = value.more?.let { (if (it) 1 else 0).toLong() }
    if (_tmp_1 == null) {
      statement.bindNull(11)
    } else {
      statement.bindLong(11, _tmp_1)
    }
    if (value.currentEventMessage == null) {
      statement.bindNull(12)
    } else {
      statement.bindString(12, value.currentEventMessage)
    }
    if (value.tagSeq == null) {
      statement.bindNull(13)
    } else {
      // tagSeq is widened to Long because SQLite integers bind only through bindLong.
      statement.bindLong(13, value.tagSeq!!.toLong())
    }
    if (value.viewTitle == null) {
      statement.bindNull(14)
    } else {
      statement.bindString(14, value.viewTitle)
    }
    if (value.mediaComponentSeq == null) {
      statement.bindNull(15)
    } else {
      statement.bindLong(15, value.mediaComponentSeq)
    }
    if (value.storyComponentSeq == null) {
      statement.bindNull(16)
    } else {
      statement.bindLong(16, value.storyComponentSeq)
    }
  }
}
