/*
 * Room update adapter that rewrites all ten columns of a ValnoLioEntryEntity row. createQuery
 * supplies the UPDATE text, and bind fills its eleven placeholders, the last of which is the row
 * key.
 */
package app.feed.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;


import co.dalleno.feed.data.source.local.model.entity.ValnoLioEntryEntity;

/**
 * Binds a ValnoLioEntryEntity into an UPDATE keyed by its entry id.
 */
public final class ValnoLioEntryUpdateAdapter extends EntityDeletionOrUpdateAdapter<ValnoLioEntryEntity> {

    public ValnoLioEntryUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // The entry id is both a SET value and the WHERE key; a statement that matches no row
        // changes nothing.
        return "UPDATE `ValnoLioEntryEntity` SET `valnoLioEntryEntryId` = ?,`userId` = ?,`userTag` = ?,`userName` = ?,`profileUrl` = ?,`introduction` = ?,`scheme` = ?,`videoUrl` = ?,`videoCoverUrl` = ?,`sellerGrade` = ? WHERE `valnoLioEntryEntryId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, ValnoLioEntryEntity gripper) {
        // Positions 1 to 10 follow the SET list, and every text field becomes SQL NULL when
        // absent.
        statement.bindLong(1, gripper.getEntryId());
        if (gripper.getUserId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, gripper.getUserId());
        }
        if (gripper.getUserTag() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, gripper.getUserTag());
        }
        if (gripper.getUserName() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, gripper.getUserName());
        }
        if (gripper.getProfileUrl() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, gripper.getProfileUrl());
        }
        if (gripper.getIntroduction() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, gripper.getIntroduction());
        }
        if (gripper.getScheme() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, gripper.getScheme());
        }
        if (gripper.getVideoUrl() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, gripper.getVideoUrl());
        }
        if (gripper.getVideoCoverUrl() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, gripper.getVideoCoverUrl());
        }
        // The seller grade is a nullable Integer: null becomes SQL NULL, and otherwise its int
        // value is widened to long, so a grade of 3 binds as 3.
        if (gripper.getSellerGrade() == null) {
            statement.bindNull(10);
        } else {
            statement.bindLong(10, gripper.getSellerGrade().intValue());
        }
        // Position 11 is the WHERE key and repeats the id from position 1, so the row is found by
        // the same id it keeps.
        statement.bindLong(11, gripper.getEntryId());
    }
}
