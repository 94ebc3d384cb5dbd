/*
 * Turns a content category entry or a WelveNorEntryEntity into bound arguments for an INSERT OR
 * REPLACE, with the variant chosen at construction deciding both the SQL text and the binding
 * code. Room's insertion adapter compiles the query from createQuery, then calls bind for each
 * object, so the two switches must agree on variant, column order and placeholder count. Nullable
 * strings are written as SQL NULL, booleans as 0 or 1, the seller grade as its integer code, and
 * the category children list as JSON text.
 */
package app.data.dao;

import app.json.GripGson;
import java.util.List;

import app.cache.convert.AttributeConverters;

import androidx.sqlite.db.SupportSQLiteStatement;

import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.ContentCategoryEntryEntity;
import show.grip.data.database.entities.ContentSubCategoryAttribute;
import show.grip.data.database.entities.WelveNorEntryEntity;
import show.grip.domain.model.SellerGradeType;

@SuppressWarnings("deprecation")
public final class EntryInsertAdapter extends androidx.room.EntityInsertionAdapter {
    // selects which entity this instance inserts
    public final int variant;

    public final Object owner;

    public EntryInsertAdapter(Object owner, InMemoryDatabase __db, int variant) {
        super(__db);
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public String createQuery() {
        // Variant 0 writes ContentCategoryEntryEntity; every other value writes
        // WelveNorEntryEntity.
        switch (variant) {
            case 0:
                {
                    // With INSERT OR REPLACE, a row that clashes on a unique or primary key is
                    // deleted and the new one written, so inserting the same entry again
                    // overwrites it.
                    final String _query = "INSERT OR REPLACE INTO `ContentCategoryEntryEntity` (`contentCategoryEntryEntryId`,`contentCategoryEntryCategorySeq`,`contentCategoryEntryCategoryName`,`children`) VALUES (?,?,?,?)";
                    return _query;
                }
            default:
                {
                    // Thirteen placeholders, matched one to one by the bind indices 1 to 13 in the
                    // default branch of bind.
                    final String _query = "INSERT OR REPLACE INTO `WelveNorEntryEntity` (`welveNorEntryEntryId`,`storyId`,`userId`,`userName`,`profileUrl`,`sellerGrade`,`live`,`description`,`imageUrl`,`likeCount`,`commentCount`,`like`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
                    return _query;
                }
        }
    }

    @Override
    public void bind(final SupportSQLiteStatement statement,
                  final Object o) {
        // The cast in each branch must match the variant; passing the other entity type throws
        // ClassCastException.
        switch (variant) {
            case 0:
                {
                    final ContentCategoryEntryEntity entity = (ContentCategoryEntryEntity) o;
                    // Id and sequence go in as integers in columns 1 and 2, in the order the
                    // INSERT lists them.
                    statement.bindLong(1, entity.getEntryId());
                    statement.bindLong(2, entity.getCategorySeq());
                    if (entity.getCategoryName() == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, entity.getCategoryName());
                    }
                    final List<ContentSubCategoryAttribute> children = entity.getChildren();
                    // The children list is stored as one JSON string from the shared Gson
                    // instance; a null list skips serialization and leaves column 4 NULL.
                    final String _tmp = children == null ? null : GripGson.gson.toJson(children);
                    if (_tmp == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindString(4, _tmp);
                    }
                    return;
                }
            default:
                {
                    final WelveNorEntryEntity entity = (WelveNorEntryEntity) o;
                    statement.bindLong(1, entity.getEntryId());
                    if (entity.getStoryId() == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, entity.getStoryId());
                    }
                    if (entity.getUserId() == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, entity.getUserId());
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
                    final SellerGradeType sellerGrade = entity.getSellerGrade();
                    // The seller grade goes through the converter to an integer code; a null code
                    // stores NULL in column 6.
                    final Integer _grade = AttributeConverters.sellerGradeTypeToCode(sellerGrade);
                    if (_grade == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindLong(6, _grade.intValue());
                    }
                    // SQLite has no boolean type, so live is stored as 1 for true and 0 for false;
                    // column 12 uses the same mapping.
                    statement.bindLong(7, (long) (entity.getLive() ? 1 : 0));
                    if (entity.getDescription() == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, entity.getDescription());
                    }
                    if (entity.getImageUrl() == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, entity.getImageUrl());
                    }
                    // Counts and the creation time are bound as plain integers, with no null
                    // handling.
                    statement.bindLong(10, entity.getLikeCount());
                    statement.bindLong(11, entity.getCommentCount());
                    statement.bindLong(12, (long) (entity.getLike() ? 1 : 0));
                    statement.bindLong(13, entity.getCreatedAt());
                    return;
                }
        }
    }
}
