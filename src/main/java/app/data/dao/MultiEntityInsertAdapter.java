package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.k_2;

import co.dalleno.booster.data.source.local.model.BoosterProductEntity;
import co.dalleno.story.data.source.local.database.model.EntryEntity;

import show.grip.data.database.entities.ProductEntryEntity;
import show.grip.data.database.entities.ScheduleEntity;

/**
 * Room insert adapter that serves one of four entity tables, chosen by entityType; the SQL from
 * b() and the bindings in d() must agree for every type, or rows get written with shifted columns.
 */
public final class MultiEntityInsertAdapter extends k_2
{
    // Selects the entity table this adapter writes to.
    public final int entityType;

    /**
     * Returns the insert SQL for entityType; any value other than 0, 1 or 2 falls through to the
     * BoosterProductEntity statement.
     */
    @Override
    public final String b()
    {
        return switch (entityType)
        {
            // Twenty-six placeholders, bound in this exact column order by case 0 of d(); adding
            // or reordering a column means editing both lists together.
            case 0 ->
                    "INSERT OR REPLACE INTO `ProductEntryEntity` (`productEntryEntryId`,`productId`,`name`,`productImageUrl`,`price`,`discountRate`,`livePrice`,`productLive`,`costPrice`,`freeDelivery`,`soldout`,`reviewScore`,`reviewCount`,`introduction`,`startAt`,`endAt`,`couponPrice`,`productReviewSeq`,`productReview`,`productUserName`,`liveSellingEndAt`,`isFlash`,`salesCountText`,`couponInfo`,`productProfileUrl`,`productUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            // nullif(?, 0) stores NULL when the bound entryId is 0, so a zero id is saved as NULL
            // rather than as 0. Plain INSERT with no conflict clause, so a clash on a unique key
            // fails instead of replacing the row.
            case 2 -> "INSERT INTO `EntryEntity` (`entryListId`,`entryId`) VALUES (?,nullif(?, 0))";
            // Six placeholders matching the six bindings in case 1 of d(); an existing row with
            // the same key is replaced.
            case 1 ->
                    "INSERT OR REPLACE INTO `ScheduleEntity` (`scheduleSeq`,`title`,`imageUrl`,`text1`,`text2`,`reservationId`) VALUES (?,?,?,?,?,?)";
            // INSERT OR ABORT: a duplicate key aborts the statement instead of overwriting the
            // row, unlike the OR REPLACE cases.
            default ->
                    "INSERT OR ABORT INTO `BoosterProductEntity` (`storeProductId`,`type`,`name`,`price`,`description`,`imagePath`) VALUES (?,?,?,?,?,?)";
        };
    }

    /**
     * Binds obj's fields to the statement from b(); obj must be the entity type for entityType,
     * otherwise the cast throws ClassCastException. Nullable fields are bound as SQL NULL rather
     * than passed through as null.
     */
    @Override
    public final void d(f4.f_2 sqliteStatement, Object obj)
    {
        switch (entityType)
        {
            case 0 ->
            {
                final ProductEntryEntity entityx = (ProductEntryEntity) obj;
                sqliteStatement.r0(1, entityx.getEntryId());
                if (entityx.getProductId() == null) sqliteStatement.C0(2);
                else sqliteStatement.h0(2, entityx.getProductId());
                if (entityx.getName() == null) sqliteStatement.C0(3);
                else sqliteStatement.h0(3, entityx.getName());
                if (entityx.getImageUrl() == null) sqliteStatement.C0(4);
                else sqliteStatement.h0(4, entityx.getImageUrl());
                if (entityx.getPrice() == null) sqliteStatement.C0(5);
                else sqliteStatement.h0(5, entityx.getPrice());
                if (entityx.getDiscountRate() == null) sqliteStatement.C0(6);
                else sqliteStatement.h0(6, entityx.getDiscountRate());
                // Booleans are stored as 1 or 0, since SQLite has no boolean type.
                sqliteStatement.r0(7, entityx.getLivePrice() ? 1L : 0L);
                sqliteStatement.r0(8, entityx.getLive() ? 1L : 0L);
                if (entityx.getCostPrice() == null) sqliteStatement.C0(9);
                else sqliteStatement.h0(9, entityx.getCostPrice());
                sqliteStatement.r0(10, entityx.getFreeDelivery() ? 1L : 0L);
                sqliteStatement.r0(11, entityx.getSoldout() ? 1L : 0L);
                // Review score is bound with the floating-point binder, so the column keeps
                // fractions.
                sqliteStatement.v(12, entityx.getReviewScore());
                sqliteStatement.r0(13, entityx.getReviewCount());
                if (entityx.getIntroduction() == null) sqliteStatement.C0(14);
                else sqliteStatement.h0(14, entityx.getIntroduction());
                sqliteStatement.r0(15, entityx.getStartAt());
                sqliteStatement.r0(16, entityx.getEndAt());
                if (entityx.getCouponPrice() == null) sqliteStatement.C0(17);
                else sqliteStatement.h0(17, entityx.getCouponPrice());
                // Review sequence is a nullable number: NULL when absent, otherwise bound as an
                // integer.
                if (entityx.getReviewSeq() == null) sqliteStatement.C0(18);
                else sqliteStatement.r0(18, entityx.getReviewSeq());
                if (entityx.getReview() == null) sqliteStatement.C0(19);
                else sqliteStatement.h0(19, entityx.getReview());
                if (entityx.getUserName() == null) sqliteStatement.C0(20);
                else sqliteStatement.h0(20, entityx.getUserName());
                sqliteStatement.r0(21, entityx.getLiveSellingEndAt());
                sqliteStatement.r0(22, entityx.isFlash() ? 1L : 0L);
                if (entityx.getSalesCountText() == null) sqliteStatement.C0(23);
                else sqliteStatement.h0(23, entityx.getSalesCountText());
                if (entityx.getCouponInfo() == null) sqliteStatement.C0(24);
                else sqliteStatement.h0(24, entityx.getCouponInfo());
                if (entityx.getProfileUrl() == null) sqliteStatement.C0(25);
                else sqliteStatement.h0(25, entityx.getProfileUrl());
                if (entityx.getUserId() == null) sqliteStatement.C0(26);
                else sqliteStatement.h0(26, entityx.getUserId());
            }
            case 2 ->
            {
                final EntryEntity entityx = (EntryEntity) obj;
                sqliteStatement.r0(1, entityx.getEntryListId());
                // A value of 0 here becomes NULL through nullif in the insert SQL.
                sqliteStatement.r0(2, entityx.getEntryId());
            }
            case 1 ->
            {
                final ScheduleEntity entityx = (ScheduleEntity) obj;
                sqliteStatement.r0(1, entityx.getScheduleSeq());
                if (entityx.getTitle() == null) sqliteStatement.C0(2);
                else sqliteStatement.h0(2, entityx.getTitle());
                if (entityx.getImageUrl() == null) sqliteStatement.C0(3);
                else sqliteStatement.h0(3, entityx.getImageUrl());
                if (entityx.getText1() == null) sqliteStatement.C0(4);
                else sqliteStatement.h0(4, entityx.getText1());
                if (entityx.getText2() == null) sqliteStatement.C0(5);
                else sqliteStatement.h0(5, entityx.getText2());
                if (entityx.getReservationId() == null) sqliteStatement.C0(6);
                else sqliteStatement.h0(6, entityx.getReservationId());
            }
            // Reached for any entityType other than 0, 1 or 2, matching the default SQL.
            default ->
            {
                final BoosterProductEntity entityx = (BoosterProductEntity) obj;
                if (entityx.getStoreProductId() == null) sqliteStatement.C0(1);
                else sqliteStatement.h0(1, entityx.getStoreProductId());
                if (entityx.getType() == null) sqliteStatement.C0(2);
                else sqliteStatement.h0(2, entityx.getType());
                if (entityx.getName() == null) sqliteStatement.C0(3);
                else sqliteStatement.h0(3, entityx.getName());
                // Price is bound as a number with no null check, so the entity must always supply
                // it.
                sqliteStatement.r0(4, entityx.getPrice());
                if (entityx.getDescription() == null) sqliteStatement.C0(5);
                else sqliteStatement.h0(5, entityx.getDescription());
                if (entityx.getImagePath() == null) sqliteStatement.C0(6);
                else sqliteStatement.h0(6, entityx.getImagePath());
            }
        }
    }

    /**
     * Writes go through database; entityType stays fixed for the adapter's lifetime.
     */
    public MultiEntityInsertAdapter(final RoomDatabase database, final int entityType)
    {
        super(database, 1);
        this.entityType = entityType;
    }
}
