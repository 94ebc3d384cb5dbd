/*
 * Supplies SQL and parameter binding for inserting rows into one of two tables, chosen once by the
 * kind passed to the constructor. Room compiles the text from createQuery into a statement and
 * then calls bind for each entity, so the column order in each INSERT and the placeholder indexes
 * in bind must stay in step. Kind 0 writes ValnoLioEntryEntity with a plain INSERT; every other
 * kind writes BoosterRankingEntryEntity with INSERT OR REPLACE. The same kind drives both
 * switches, so each entity passed in must be of the type its kind expects.
 */
package app.feed.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;


import co.dalleno.booster.data.source.local.model.BoosterRankingEntryEntity;
import co.dalleno.feed.data.source.local.model.entity.ValnoLioEntryEntity;

public final class GripperAndBoosterInsertionAdapter extends EntityInsertionAdapter<Object> {

    // 0 binds ValnoLioEntryEntity, anything else BoosterRankingEntryEntity
    public final int kind;

    public GripperAndBoosterInsertionAdapter(
            RoomDatabase roomDatabase, int kind) {
        // The kind value is not passed on to the superclass.
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // Kind is final, so the query text chosen here matches the branch that bind takes for the
        // whole life of the adapter.
        switch (this.kind) {
            case 0:
                // A plain INSERT leaves conflicts to SQLite's default abort, so a row that breaks
                // a uniqueness constraint fails instead of replacing the stored row.
                return "INSERT INTO `ValnoLioEntryEntity` (`valnoLioEntryEntryId`,`userId`,`userTag`,`userName`,`profileUrl`,`introduction`,`scheme`,`videoUrl`,`videoCoverUrl`,`sellerGrade`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            default:
                // Any kind other than 0, such as 1 or -1, lands here; OR REPLACE deletes a
                // conflicting row and writes the new one in its place.
                return "INSERT OR REPLACE INTO `BoosterRankingEntryEntity` (`boosterRankingEntryEntryId`,`profilePath`,`name`,`totalBooster`,`createdAt`) VALUES (?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.kind) {
            case 0:
                // Passing an object of the other entity type for this kind fails here with a
                // ClassCastException before anything is bound.
                ValnoLioEntryEntity entity = (ValnoLioEntryEntity) obj;
                // Placeholders are 1-based and follow the column list; the entry id takes position
                // 1 with no null check.
                statement.bindLong(1, entity.getEntryId());
                if (entity.getUserId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getUserId());
                }
                if (entity.getUserTag() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getUserTag());
                }
                if (entity.getUserName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getUserName());
                }
                if (entity.getProfileUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getProfileUrl());
                }
                if (entity.getIntroduction() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getIntroduction());
                }
                if (entity.getScheme() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getScheme());
                }
                if (entity.getVideoUrl() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getVideoUrl());
                }
                if (entity.getVideoCoverUrl() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getVideoCoverUrl());
                }
                if (entity.getSellerGrade() == null) {
                    statement.bindNull(10);
                    return;
                } else {
                    // The nullable seller grade is unboxed to an int and widened to long. The
                    // return ends the case, so control never falls into the default branch.
                    statement.bindLong(10, entity.getSellerGrade().intValue());
                    return;
                }
            default:
                BoosterRankingEntryEntity entity2 = (BoosterRankingEntryEntity) obj;
                statement.bindLong(1, entity2.getEntryId());
                if (entity2.getProfilePath() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity2.getProfilePath());
                }
                if (entity2.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity2.getName());
                }
                // Total and creation time are bound directly, with no null check, at positions 4
                // and 5 to match the column list.
                statement.bindLong(4, entity2.getTotalBooster());
                statement.bindLong(5, entity2.getCreatedAt());
                return;
        }
    }
}
