/*
 * Builds and binds insert statements for three tables, picked once by kind: 0 for
 * ProductCategoryEntryEntity, 1 for RouletteEntity, and any other value for LabelEntryEntity.
 * Room's insertion adapter takes the SQL from createQuery and fills it through bind. Both switches
 * must agree on the table and on placeholder order. The first two kinds use INSERT OR REPLACE, so
 * a row with an existing key is replaced. The label insert has no conflict clause and fails on a
 * constraint clash.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import co.dalleno.feed.data.source.local.model.entity.LabelEntryEntity;

import show.grip.data.database.entities.ProductCategoryEntryEntity;
import show.grip.data.database.entities.RouletteEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ProductCategoryLabelInsertAdapter extends androidx.room.EntityInsertionAdapter {
    /**
     * Fixed at construction, so one instance writes only one of the three tables. Handing bind
     * another entity type fails the cast.
     */
    public final int kind;

    public ProductCategoryLabelInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "INSERT OR REPLACE INTO `ProductCategoryEntryEntity` (`productCategoryEntryEntryId`,`categorySeq`,`categoryName`) VALUES (?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `RouletteEntity` (`eventId`,`liveId`,`baseDuration`,`issuedTicket`,`maxTicket`,`remainDuration`,`remainTicket`,`usedTicket`) VALUES (?,?,?,?,?,?,?,?)";
            default:
                return "INSERT INTO `LabelEntryEntity` (`labelEntryEntryId`,`labelBgColor1`,`labelBgColor2`,`labelImage`,`labelText`,`labelTextColor`) VALUES (?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.kind) {
            case 0:
                ProductCategoryEntryEntity category = (ProductCategoryEntryEntity) obj;
                // Entry id and category sequence are always bound as longs. Only the category name
                // may be NULL.
                statement.bindLong(1, category.getEntryId());
                statement.bindLong(2, category.getCategorySeq());
                if (category.getCategoryName() == null) {
                    statement.bindNull(3);
                    return;
                } else {
                    statement.bindString(3, category.getCategoryName());
                    return;
                }
            case 1:
                RouletteEntity roulette = (RouletteEntity) obj;
                // Event and live ids are nullable strings, checked before binding because the
                // framework's bindString rejects null.
                if (roulette.getEventId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, roulette.getEventId());
                }
                if (roulette.getLiveId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, roulette.getLiveId());
                }
                // The six duration and ticket counters are bound as longs with no null path, in
                // the column order of the query. For example, a usedTicket of 2 goes to
                // placeholder 8, the eighth listed column.
                statement.bindLong(3, roulette.getBaseDuration());
                statement.bindLong(4, roulette.getIssuedTicket());
                statement.bindLong(5, roulette.getMaxTicket());
                statement.bindLong(6, roulette.getRemainDuration());
                statement.bindLong(7, roulette.getRemainTicket());
                statement.bindLong(8, roulette.getUsedTicket());
                return;
            default:
                LabelEntryEntity label = (LabelEntryEntity) obj;
                // The label entry id is always bound. The five strings, colors included, are
                // stored exactly as given, with NULL for missing values.
                statement.bindLong(1, label.getEntryId());
                if (label.getLabelBgColor1() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, label.getLabelBgColor1());
                }
                if (label.getLabelBgColor2() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, label.getLabelBgColor2());
                }
                if (label.getLabelImage() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, label.getLabelImage());
                }
                if (label.getLabelText() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, label.getLabelText());
                }
                if (label.getLabelTextColor() == null) {
                    statement.bindNull(6);
                    return;
                } else {
                    statement.bindString(6, label.getLabelTextColor());
                    return;
                }
        }
    }
}
