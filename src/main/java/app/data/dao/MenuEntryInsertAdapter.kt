/*
 * Binds a MenuEntryEntity into a Room insert-or-replace statement for the MenuEntryEntity table.
 * Scalar fields map directly to columns and the menu type is stored as its integer code. The
 * recommended channel menus are stored as a JSON string produced by the app's shared Gson
 * instance.
 */
package app.data.dao

import androidx.room.EntityInsertionAdapter
import app.json.GripGson
import show.grip.data.database.InMemoryDatabase
import show.grip.data.database.entities.MenuEntryEntity
import androidx.sqlite.db.SupportSQLiteStatement

class MenuEntryInsertAdapter(val database: MenuEntryDaoImpl, inMemoryDatabase: InMemoryDatabase): EntityInsertionAdapter<Any>(inMemoryDatabase) {

  override fun createQuery(): String {
    // The ten placeholders are filled by bind in this exact column order.
    return "INSERT OR REPLACE INTO `MenuEntryEntity` (`menuEntryEntryId`,`menuSeq`,`title`,`iconImageUrl`,`badgeImageUrl`,`videoUrl`,`scheme`,`menuType`,`recommendChannelMenus`,`row`) VALUES (?,?,?,?,?,?,?,?,?,?)"
  }


  override fun bind(statement: SupportSQLiteStatement, item: Any) {
    // Passing any other type fails with ClassCastException.
    val value = item as MenuEntryEntity
    statement.bindLong(1, value.entryId)
    statement.bindLong(2, value.menuSeq.toLong())
    if (value.title == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, value.title)
    }
    if (value.iconImageUrl == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, value.iconImageUrl)
    }
    if (value.badgeImageUrl == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, value.badgeImageUrl)
    }
    if (value.videoUrl == null) {
      statement.bindNull(6)
    } else {
      statement.bindString(6, value.videoUrl)
    }
    if (value.scheme == null) {
      statement.bindNull(7)
    } else {
      statement.bindString(7, value.scheme)
    }
    // menuType is non-null and is saved as its numeric code.
    statement.bindLong(8, value.menuType.code.toLong())
    // The list is serialized only when present, so a missing value is stored as NULL instead of
    // the JSON text null; reading it back needs the same Gson setup.
    val _tmp = value.recommendChannelMenus?.let { GripGson.gson.toJson(it) }
    if (_tmp == null) {
      statement.bindNull(9)
    } else {
      statement.bindString(9, _tmp)
    }
    // row is non-null and always bound, widened to Long.
    statement.bindLong(10, value.row.toLong())
  }
}
