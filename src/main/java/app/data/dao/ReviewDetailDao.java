/*
 * Contract for review detail rows addressed by entry id: observe them as a Flow, insert, delete,
 * and change single fields such as cursor, view count and closable status, or like and unlike a
 * review by its sequence.
 */
package app.data.dao;

import org.jetbrains.annotations.NotNull;

public abstract class ReviewDetailDao {

    @NotNull()
    public abstract kotlinx.coroutines.flow.Flow findByEntryId(long entryId);

    public abstract void insert(@NotNull()
    show.grip.data.database.entities.ReviewDetailEntity entity);

    public abstract void deleteByEntryId(long entryId);

    public abstract void likeReview(long reviewSeq);

    public abstract void unlikeReview(long reviewSeq);

    public abstract void updateCursor(long entryId, long cursor);

    public abstract void updateViewCount(long entryId, long viewCount);

    public abstract void updateStatus(long entryId, boolean closable);

    /**
     * Unlike the other updates, this takes only a start and end value, with no entry id.
     */
    public abstract void updateRange(long start, long end);

    public ReviewDetailDao() {
        super();
    }
}
