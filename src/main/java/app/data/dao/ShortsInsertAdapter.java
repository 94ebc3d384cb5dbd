/*
 * Gives Room the insert SQL and parameter binding for three row types: shorts curation entries, a
 * more-list row, and shorts entries with an optional embedded reservation. The row type is fixed
 * per instance by kind, and the one-argument constructor picks kind 1. createQuery and bind switch
 * on the same kind, so bound positions line up with the column list of the matching statement.
 * Nullable strings are written as SQL NULL through bindNull, and booleans as 1 or 0.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import co.dalleno.feed.data.source.local.model.entity.ReservationEntryEntity;
import co.dalleno.feed.data.source.local.model.entity.ShortsEntryEntity;
import co.dalleno.story.data.source.local.database.model.MoreListEntity;

import show.grip.data.database.entities.ShortsCurationEntryEntity;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Instances do not change once built; kind alone decides the table, the SQL and the binding.
 */
public final class ShortsInsertAdapter extends androidx.room.EntityInsertionAdapter {
    // 0: shorts curation entry, 1: more list, otherwise: shorts entry
    public final int kind;

    /**
     * Defaults to kind 1, the more-list row.
     */
    public ShortsInsertAdapter(RoomDatabase database) {
        super(database);
        this.kind = 1;
    }

    /**
     * Any kind other than 0 or 1 selects the shorts-entry branch, e.g. 2 or -1.
     */
    public ShortsInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    /**
     * Kind 0 states OR ABORT explicitly, and the other two use plain INSERT, which in SQLite also
     * aborts by default; so for every kind a duplicate key makes the insert fail instead of
     * replacing the row.
     */
    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                // Thirteen columns, one placeholder each; the first is the entry id.
                return "INSERT OR ABORT INTO `ShortsCurationEntryEntity` (`shortsCurationEntryEntityId`,`shortId`,`title`,`userName`,`profileUrl`,`coverUrl`,`playbackUrl`,`productId`,`productName`,`productImageUrl`,`productPrice`,`productDiscountRate`,`userId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT INTO `MoreListEntity` (`entryId`,`cursor`,`totalCount`,`isMore`,`title`,`userName`,`isFollow`) VALUES (?,?,?,?,?,?,?)";
            default:
                // Fourteen placeholders: seven for the entry's own columns and seven for the
                // reservation columns.
                return "INSERT INTO `ShortsEntryEntity` (`shortsEntryEntryId`,`shortsId`,`description`,`playbackUrl`,`coverUrl`,`createdAt`,`viewCount`,`reservationId`,`hasContent`,`contentId`,`contentType`,`scheduledAt`,`formattedScheduledTime`,`formattedScheduledDay`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    /**
     * The entity must be the class for kind, or the cast throws ClassCastException; index n binds
     * the nth column named in createQuery.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (kind) {
            case 0: {
                ShortsCurationEntryEntity shortsCurationEntryEntity = (ShortsCurationEntryEntity) entity;
                // The entity's entry id goes into shortsCurationEntryEntityId, the first column.
                statement.bindLong(1, shortsCurationEntryEntity.getEntryId());
                // Each of the twelve string fields from here on follows the same branch: null
                // binds SQL NULL, anything else binds the text.
                if (shortsCurationEntryEntity.getShortId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, shortsCurationEntryEntity.getShortId());
                }
                if (shortsCurationEntryEntity.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, shortsCurationEntryEntity.getTitle());
                }
                if (shortsCurationEntryEntity.getUserName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, shortsCurationEntryEntity.getUserName());
                }
                if (shortsCurationEntryEntity.getProfileUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, shortsCurationEntryEntity.getProfileUrl());
                }
                if (shortsCurationEntryEntity.getCoverUrl() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, shortsCurationEntryEntity.getCoverUrl());
                }
                if (shortsCurationEntryEntity.getPlaybackUrl() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, shortsCurationEntryEntity.getPlaybackUrl());
                }
                if (shortsCurationEntryEntity.getProductId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, shortsCurationEntryEntity.getProductId());
                }
                if (shortsCurationEntryEntity.getProductName() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, shortsCurationEntryEntity.getProductName());
                }
                if (shortsCurationEntryEntity.getProductImageUrl() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, shortsCurationEntryEntity.getProductImageUrl());
                }
                if (shortsCurationEntryEntity.getProductPrice() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, shortsCurationEntryEntity.getProductPrice());
                }
                if (shortsCurationEntryEntity.getProductDiscountRate() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, shortsCurationEntryEntity.getProductDiscountRate());
                }
                if (shortsCurationEntryEntity.getUserId() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, shortsCurationEntryEntity.getUserId());
                }
                return;
            }
            case 1: {
                // This MoreListEntity is a different class from the ones bound by
                // CommentAndMoreListInsertAdapter, with totalCount, title, userName and isFollow
                // columns.
                MoreListEntity moreListEntity = (MoreListEntity) entity;
                statement.bindLong(1, moreListEntity.getEntryId());
                statement.bindLong(2, moreListEntity.getCursor());
                statement.bindLong(3, moreListEntity.getTotalCount());
                // isMore is stored as 1 when true and 0 when false; isFollow at position 7 follows
                // the same rule.
                statement.bindLong(4, moreListEntity.isMore() ? 1L : 0L);
                // title and userName are the only fields in this row bound with a null check.
                if (moreListEntity.getTitle() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, moreListEntity.getTitle());
                }
                if (moreListEntity.getUserName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, moreListEntity.getUserName());
                }
                statement.bindLong(7, moreListEntity.isFollow() ? 1L : 0L);
                return;
            }
            default: {
                // The first seven columns come from the entry itself; positions 8 to 14 come from
                // its reservation.
                ShortsEntryEntity shortsEntryEntity = (ShortsEntryEntity) entity;
                statement.bindLong(1, shortsEntryEntity.getEntryId());
                if (shortsEntryEntity.getShortsId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, shortsEntryEntity.getShortsId());
                }
                if (shortsEntryEntity.getDescription() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, shortsEntryEntity.getDescription());
                }
                if (shortsEntryEntity.getPlaybackUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, shortsEntryEntity.getPlaybackUrl());
                }
                if (shortsEntryEntity.getCoverUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, shortsEntryEntity.getCoverUrl());
                }
                // createdAt and viewCount are primitive reads bound without a null check.
                statement.bindLong(6, shortsEntryEntity.getCreatedAt());
                statement.bindLong(7, shortsEntryEntity.getViewCount());
                // A reservation is optional, and its fields share this row rather than going to a
                // separate table.
                ReservationEntryEntity reservation = shortsEntryEntity.getReservation();
                if (reservation != null) {
                    if (reservation.getReservationId() == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, reservation.getReservationId());
                    }
                    // hasContent is written as 1 or 0 only when a reservation exists.
                    statement.bindLong(9, reservation.getHasContent() ? 1L : 0L);
                    if (reservation.getContentId() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, reservation.getContentId());
                    }
                    if (reservation.getContentType() == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, reservation.getContentType());
                    }
                    // scheduledAt is bound as a number here but as NULL when there is no
                    // reservation, so readers of this column must allow NULL.
                    statement.bindLong(12, reservation.getScheduledAt());
                    if (reservation.getFormattedScheduledTime() == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, reservation.getFormattedScheduledTime());
                    }
                    if (reservation.getFormattedScheduledDay() == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, reservation.getFormattedScheduledDay());
                    }
                } else {
                    // Without a reservation, all seven reservation columns, including the
                    // hasContent flag and scheduledAt, are NULL, which tells this row apart from a
                    // reservation whose values are false and 0.
                    statement.bindNull(8);
                    statement.bindNull(9);
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                    statement.bindNull(14);
                }
                return;
            }
        }
    }
}
