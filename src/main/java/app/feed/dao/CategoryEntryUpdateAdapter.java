package app.feed.dao;

import androidx.room.RoomDatabase;

import co.dalleno.feed.data.source.local.model.entity.CategoryEntryEntity;

/**
 * Updates a category row found by its entry id, setting every column including the key itself.
 */
public final class CategoryEntryUpdateAdapter extends androidx.room.k_2 {

    public CategoryEntryUpdateAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String b() {
        return "UPDATE `CategoryEntryEntity` SET `categoryEntryEntryId` = ?,`tagSeq` = ?,`tagTitle` = ?,`isLive` = ?,`badgeType` = ? WHERE `categoryEntryEntryId` = ?";
    }

    @Override
    public final void d(f4.f_2 statement, Object item) {
        CategoryEntryEntity entity = (CategoryEntryEntity) item;
        statement.r0(1, entity.getEntryId());
        statement.r0(2, entity.getTagSeq());
        if (entity.getTagTitle() == null) {
            statement.C0(3);
        } else {
            statement.h0(3, entity.getTagTitle());
        }
        final int _tmp = entity.isLive() ? 1 : 0;
        statement.r0(4, _tmp);
        statement.r0(5, entity.getBadgeType());
        statement.r0(6, entity.getEntryId());
    }
}
