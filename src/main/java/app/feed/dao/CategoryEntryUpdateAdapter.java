/*
 * Builds Room's update adapter for category entries. createQuery returns an UPDATE that rewrites
 * all five columns of the row matched by categoryEntryEntryId, and bind fills the placeholders in
 * that column order.
 */
package app.feed.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.dalleno.feed.data.source.local.model.entity.CategoryEntryEntity;

public final class CategoryEntryUpdateAdapter extends EntityDeletionOrUpdateAdapter<CategoryEntryEntity> {

    public CategoryEntryUpdateAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "UPDATE `CategoryEntryEntity` SET `categoryEntryEntryId` = ?,`tagSeq` = ?,`tagTitle` = ?,`isLive` = ?,`badgeType` = ? WHERE `categoryEntryEntryId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, CategoryEntryEntity entity) {
        statement.bindLong(1, entity.getEntryId());
        statement.bindLong(2, entity.getTagSeq());
        if (entity.getTagTitle() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getTagTitle());
        }
        final int _tmp = entity.isLive() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindLong(5, entity.getBadgeType());
        // Placeholder 6 is the WHERE key and gets entryId again, so the SET leaves the key
        // unchanged. For example, entryId 42 gives SET categoryEntryEntryId = 42 … WHERE
        // categoryEntryEntryId = 42, and an id missing from the table updates zero rows.
        statement.bindLong(6, entity.getEntryId());
    }
}
