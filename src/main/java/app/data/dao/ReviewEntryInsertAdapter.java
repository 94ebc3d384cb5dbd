/*
 * Stores one ReviewEntryEntity per call with INSERT OR REPLACE into the ReviewEntryEntity table,
 * filling the 11 placeholders in column order. Scalars bind directly, with the ratio as a double
 * and isLike as 1 or 0, and nullable text binds NULL when absent. The two list fields are turned
 * into text first, reviewContents through the shared Gson instance and likedUserProfiles through
 * AttributeConverters, and either is stored as NULL when there is no text.
 */
package app.data.dao;

import app.json.GripGson;

import java.util.List;

import app.cache.convert.AttributeConverters;
import show.grip.data.database.InMemoryDatabase;
import show.grip.data.database.entities.ReviewContentAttribute;
import show.grip.data.database.entities.ReviewEntryEntity;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ReviewEntryInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public final ReviewEntryDao owner;

    public ReviewEntryInsertAdapter(final ReviewEntryDao owner, final InMemoryDatabase database) {
        super(database);
        this.owner = owner;
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `ReviewEntryEntity` (`reviewEntryEntryId`,`reviewSeq`,`ratio`,`options`,`sellerComment`,`review`,`reviewContents`,`isLike`,`reviewLikeCount`,`commentCount`,`likedUserProfiles`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, final Object value) {
        final ReviewEntryEntity entity = (ReviewEntryEntity) value;
        stmt.bindLong(1, entity.getEntryId());
        stmt.bindLong(2, entity.getReviewSeq());
        stmt.bindDouble(3, entity.getRatio());
        if (entity.getOptions() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, entity.getOptions());
        }
        if (entity.getSellerComment() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, entity.getSellerComment());
        }
        if (entity.getReview() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, entity.getReview());
        }
        final List<ReviewContentAttribute> reviewContents = entity.getReviewContents();
        owner.mutex.getClass();
        String contentsStr;
        if (reviewContents == null) {
            contentsStr = null;
        } else {
            // Gson writes the whole list as a JSON array string, so an empty list is stored as []
            // while a null list skips serialization and is stored as NULL, and the two stay
            // distinguishable in the column.
            contentsStr = GripGson.gson.toJson(reviewContents);
        }
        if (contentsStr == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, contentsStr);
        }
        stmt.bindLong(8, entity.isLike() ? 1L : 0L);
        stmt.bindLong(9, entity.getLikeCount());
        stmt.bindLong(10, entity.getCommentCount());
        final List<String> likedUserProfiles = entity.getLikedUserProfiles();
        owner.mutex.getClass();
        // The converter's result decides the binding: a null return is stored as NULL, and any
        // string is stored as it is.
        String likesStr = AttributeConverters.serializeItems(likedUserProfiles);
        if (likesStr == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindString(11, likesStr);
        }
    }
}
