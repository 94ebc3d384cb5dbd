/*
 * One Room insertion adapter serves four entity tables. The table is picked by an int fixed at
 * construction: 0 for product entries, 1 for schedules, 2 for entry links, and any other value for
 * booster products. createQuery and bind switch on the same field, so the SQL text and the order
 * and types of the bound parameters stay matched for a given instance. Each instance must only be
 * given objects of the entity class for its type, or bind fails with ClassCastException. The
 * conflict rules differ by table: product entries and schedules replace conflicting rows, entry
 * links use plain INSERT, and booster products abort.
 */
package app.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import co.dalleno.booster.data.source.local.model.BoosterProductEntity;
import co.dalleno.story.data.source.local.database.model.EntryEntity;

import show.grip.data.database.entities.ProductEntryEntity;
import show.grip.data.database.entities.ScheduleEntity;

/**
 * Room calls createQuery to build the statement and then calls bind once per entity inserted
 * through this adapter.
 */
public final class MultiEntityInsertAdapter extends EntityInsertionAdapter
{
    // Selects the entity table this adapter writes to.
    public final int entityType;

    @Override
    public final String createQuery()
    {
        return switch (entityType)
        {
            case 0 ->
                    "INSERT OR REPLACE INTO `ProductEntryEntity` (`productEntryEntryId`,`productId`,`name`,`productImageUrl`,`price`,`discountRate`,`livePrice`,`productLive`,`costPrice`,`freeDelivery`,`soldout`,`reviewScore`,`reviewCount`,`introduction`,`startAt`,`endAt`,`couponPrice`,`productReviewSeq`,`productReview`,`productUserName`,`liveSellingEndAt`,`isFlash`,`salesCountText`,`couponInfo`,`productProfileUrl`,`productUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            // nullif turns a bound entryId of 0 into NULL, so entryId 0 is stored as NULL and 42
            // is stored as 42. Plain INSERT raises an error on a constraint conflict instead of
            // replacing the row.
            case 2 -> "INSERT INTO `EntryEntity` (`entryListId`,`entryId`) VALUES (?,nullif(?, 0))";
            case 1 ->
                    "INSERT OR REPLACE INTO `ScheduleEntity` (`scheduleSeq`,`title`,`imageUrl`,`text1`,`text2`,`reservationId`) VALUES (?,?,?,?,?,?)";
            // This case covers every value other than 0, 1 and 2, negatives included. INSERT OR
            // ABORT makes a conflicting booster product fail the statement rather than overwrite
            // the existing row.
            default ->
                    "INSERT OR ABORT INTO `BoosterProductEntity` (`storeProductId`,`type`,`name`,`price`,`description`,`imagePath`) VALUES (?,?,?,?,?,?)";
        };
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj)
    {
        switch (entityType)
        {
            case 0 ->
            {
                // All 26 parameters are bound in the order of the column list above. Nullable
                // strings become SQL NULL, flags become 1 or 0, and numeric fields are bound
                // directly.
                final ProductEntryEntity entityx = (ProductEntryEntity) obj;
                sqliteStatement.bindLong(1, entityx.getEntryId());
                if (entityx.getProductId() == null) sqliteStatement.bindNull(2);
                else sqliteStatement.bindString(2, entityx.getProductId());
                if (entityx.getName() == null) sqliteStatement.bindNull(3);
                else sqliteStatement.bindString(3, entityx.getName());
                if (entityx.getImageUrl() == null) sqliteStatement.bindNull(4);
                else sqliteStatement.bindString(4, entityx.getImageUrl());
                if (entityx.getPrice() == null) sqliteStatement.bindNull(5);
                else sqliteStatement.bindString(5, entityx.getPrice());
                if (entityx.getDiscountRate() == null) sqliteStatement.bindNull(6);
                else sqliteStatement.bindString(6, entityx.getDiscountRate());
                // livePrice and live are flags here, stored as 1 or 0 in the livePrice and
                // productLive columns.
                sqliteStatement.bindLong(7, entityx.getLivePrice() ? 1L : 0L);
                sqliteStatement.bindLong(8, entityx.getLive() ? 1L : 0L);
                if (entityx.getCostPrice() == null) sqliteStatement.bindNull(9);
                else sqliteStatement.bindString(9, entityx.getCostPrice());
                sqliteStatement.bindLong(10, entityx.getFreeDelivery() ? 1L : 0L);
                sqliteStatement.bindLong(11, entityx.getSoldout() ? 1L : 0L);
                // The review score is bound as a floating-point REAL value, unlike the other
                // numbers, which are bound as integers.
                sqliteStatement.bindDouble(12, entityx.getReviewScore());
                sqliteStatement.bindLong(13, entityx.getReviewCount());
                if (entityx.getIntroduction() == null) sqliteStatement.bindNull(14);
                else sqliteStatement.bindString(14, entityx.getIntroduction());
                sqliteStatement.bindLong(15, entityx.getStartAt());
                sqliteStatement.bindLong(16, entityx.getEndAt());
                if (entityx.getCouponPrice() == null) sqliteStatement.bindNull(17);
                else sqliteStatement.bindString(17, entityx.getCouponPrice());
                // reviewSeq is a nullable boxed number. It is bound as a long when present (for
                // example 7 stays 7) and as NULL when absent, rather than being unboxed and
                // throwing.
                if (entityx.getReviewSeq() == null) sqliteStatement.bindNull(18);
                else sqliteStatement.bindLong(18, entityx.getReviewSeq());
                if (entityx.getReview() == null) sqliteStatement.bindNull(19);
                else sqliteStatement.bindString(19, entityx.getReview());
                if (entityx.getUserName() == null) sqliteStatement.bindNull(20);
                else sqliteStatement.bindString(20, entityx.getUserName());
                // The liveSellingEndAt, startAt and endAt times are bound as plain longs with no
                // null check.
                sqliteStatement.bindLong(21, entityx.getLiveSellingEndAt());
                sqliteStatement.bindLong(22, entityx.isFlash() ? 1L : 0L);
                if (entityx.getSalesCountText() == null) sqliteStatement.bindNull(23);
                else sqliteStatement.bindString(23, entityx.getSalesCountText());
                if (entityx.getCouponInfo() == null) sqliteStatement.bindNull(24);
                else sqliteStatement.bindString(24, entityx.getCouponInfo());
                if (entityx.getProfileUrl() == null) sqliteStatement.bindNull(25);
                else sqliteStatement.bindString(25, entityx.getProfileUrl());
                if (entityx.getUserId() == null) sqliteStatement.bindNull(26);
                else sqliteStatement.bindString(26, entityx.getUserId());
            }
            case 2 ->
            {
                // Both ids are bound as longs. The nullif in the SQL, not this code, is what maps
                // an entryId of 0 to NULL.
                final EntryEntity entityx = (EntryEntity) obj;
                sqliteStatement.bindLong(1, entityx.getEntryListId());
                sqliteStatement.bindLong(2, entityx.getEntryId());
            }
            case 1 ->
            {
                // scheduleSeq is bound as a non-null long. Every other schedule column is a
                // nullable string.
                final ScheduleEntity entityx = (ScheduleEntity) obj;
                sqliteStatement.bindLong(1, entityx.getScheduleSeq());
                if (entityx.getTitle() == null) sqliteStatement.bindNull(2);
                else sqliteStatement.bindString(2, entityx.getTitle());
                if (entityx.getImageUrl() == null) sqliteStatement.bindNull(3);
                else sqliteStatement.bindString(3, entityx.getImageUrl());
                if (entityx.getText1() == null) sqliteStatement.bindNull(4);
                else sqliteStatement.bindString(4, entityx.getText1());
                if (entityx.getText2() == null) sqliteStatement.bindNull(5);
                else sqliteStatement.bindString(5, entityx.getText2());
                if (entityx.getReservationId() == null) sqliteStatement.bindNull(6);
                else sqliteStatement.bindString(6, entityx.getReservationId());
            }
            default ->
            {
                // storeProductId is a string key that may be bound as NULL. Price is bound as a
                // long, and the remaining fields are nullable strings.
                final BoosterProductEntity entityx = (BoosterProductEntity) obj;
                if (entityx.getStoreProductId() == null) sqliteStatement.bindNull(1);
                else sqliteStatement.bindString(1, entityx.getStoreProductId());
                if (entityx.getType() == null) sqliteStatement.bindNull(2);
                else sqliteStatement.bindString(2, entityx.getType());
                if (entityx.getName() == null) sqliteStatement.bindNull(3);
                else sqliteStatement.bindString(3, entityx.getName());
                sqliteStatement.bindLong(4, entityx.getPrice());
                if (entityx.getDescription() == null) sqliteStatement.bindNull(5);
                else sqliteStatement.bindString(5, entityx.getDescription());
                if (entityx.getImagePath() == null) sqliteStatement.bindNull(6);
                else sqliteStatement.bindString(6, entityx.getImagePath());
            }
        }
    }

    /**
     * entityType decides both the SQL text and the binding branch, so it must match the entity
     * class later passed to bind.
     */
    public MultiEntityInsertAdapter(final RoomDatabase database, final int entityType)
    {
        super(database);
        this.entityType = entityType;
    }
}
