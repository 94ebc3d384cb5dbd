package app.feed.dao;

import androidx.room.RoomDatabase;

import co.dalleno.feed.data.source.local.model.entity.CategoryEntryEntity;

/**
 * The conflict mode passed in decides how a duplicate primary key is handled.
 */
public final class CategoryEntryInsertionAdapter extends androidx.room.k_2 {

    public CategoryEntryInsertionAdapter(RoomDatabase __db, int insertionUpdateConflict) {
        super(__db, insertionUpdateConflict);
    }

    @Override
    public final String b() {
        return "INSERT INTO `CategoryEntryEntity` (`categoryEntryEntryId`,`tagSeq`,`tagTitle`,`isLive`,`badgeType`) VALUES (?,?,?,?,?)";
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
    }
}
