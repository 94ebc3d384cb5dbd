package app.data.dao;

import org.jetbrains.annotations.NotNull;

import show.grip.data.database.entities.ReviewEntryEntity;

/**
 * Write operations on review entries, keyed by seq.
 */
public abstract class ReviewEntryDao2 {

    public abstract void updateReview(@NotNull ReviewEntryEntity newReview);

    public abstract void deleteBySeq(long seq);

    public abstract void setSeqFlag1(long seq);

    public abstract void resetSeqFlag(long seq);

    /**
     * Sets the flag to any given value, not just 0 or 1.
     */
    public abstract void updateSeqFlag(long seq, long flag);

    public abstract void updateCntCnt(long seq, long cnt);
}
