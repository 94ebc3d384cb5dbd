package app.cache.convert

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** searchType / profileUrl / userId 추가 및 (query, userId) 기본 키로 RecentSearchQueryEntity 테이블 재생성. */
class RecentSearchQueryRebuildMigration(startVersion: Int, endVersion: Int) :
    Migration(startVersion, endVersion) {

    /**
     * Steps must run in this order: the old table is dropped only after its rows are copied, then
     * the new table takes its name.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        // 1. 새로운 RecentSearchQuery 테이블 생성
        database.execSQL(
            """CREATE TABLE IF NOT EXISTS RecentSearchQuery(
    query TEXT NOT NULL,
    lastUpdated INTEGER NOT NULL,
    searchType INTEGER NOT NULL DEFAULT 0,
    profileUrl TEXT,
    userId TEXT NOT NULL DEFAULT "",
    
    CONSTRAINT primaryKeys PRIMARY KEY(query,userId)
  ) """,
        )

        // 2. 기존 RecentSearchQueryEntity 테이블 데이터를 새로운 테이블로 복사
        database.execSQL(
            """INSERT INTO RecentSearchQuery(query,lastUpdated) 
SELECT * FROM RecentSearchQueryEntity""",
        )

        // 3. 기존 RecentSearchQueryEntity 삭제
        database.execSQL("DROP TABLE RecentSearchQueryEntity")

        // 4. 새 RecentSearchQuery 테이블명을 RecentSearchQueryEntity로 변경
        database.execSQL("ALTER TABLE RecentSearchQuery RENAME TO RecentSearchQueryEntity")
    }
}
