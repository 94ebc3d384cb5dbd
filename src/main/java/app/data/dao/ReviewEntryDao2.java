/*
 * Abstract contract for ReviewEntryEntity storage: an insert taking a non-null entity, plus five
 * operations keyed by a long seq, two of which take a second long value.
 */
package app.data.dao;

import org.jetbrains.annotations.NotNull;

import show.grip.data.database.entities.ReviewEntryEntity;

public abstract class ReviewEntryDao2 {

    public abstract void insertReviewEntry(@NotNull ReviewEntryEntity reviewEntry);

    public abstract void likeReview(long seq);

    public abstract void setFlagOne(long seq);

    public abstract void unlikeReview(long seq);

    public abstract void updateSeqFlag(long seq, long flag);

    public abstract void updatePair(long seq, long cnt);
}
