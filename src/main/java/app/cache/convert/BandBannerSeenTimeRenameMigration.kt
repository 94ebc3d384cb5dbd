/*
 * Room migration that renames the banner seen-time table between the two versions given at
 * construction; SQLite keeps its rows and columns.
 */
package app.cache.convert

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** 배너관련 테이블 이름 수정 TextBanner -> BandBanner */
class BandBannerSeenTimeRenameMigration(startVersion: Int, endVersion: Int) :
    Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE TextBannerSeenTimeEntity RENAME TO BandBannerSeenTimeEntity")
    }
}
