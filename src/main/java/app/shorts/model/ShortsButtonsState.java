/*
 * Immutable value describing the shorts action buttons: ownership, like state, like, comment and
 * coupon counts, and coupon visibility. equals and hashCode both cover all six fields, so states
 * with identical values compare equal. copy$default builds a changed copy in which a bitmask
 * chooses the fields that keep their old values.
 */
package app.shorts.model;

import hashing.LongHashCombiner;

import hashutil.BooleanHashCombiner;

import app.util.ToStringHelper;

import org.jetbrains.annotations.NotNull;

public final class ShortsButtonsState {
    public final boolean isCouponVisible;
    public final boolean isLiked;
    public final boolean isMyShorts;
    public final long commentCount;
    public final long couponCount;
    public final long likeCount;

    public ShortsButtonsState() {
        // Both short constructors end in the all-false, all-zero state; the int argument is
        // ignored.
        this(0);
    }

    public ShortsButtonsState(int i) {
        this(false, false, 0L, 0L, 0L, false);
    }

    /**
     * Parameters run ownership, liked, the three counts (likes, comments, coupons), then coupon
     * visibility, which differs from the field declaration order.
     */
    public ShortsButtonsState(boolean z, boolean z2, long j, long j2, long j3, boolean z3) {
        this.isMyShorts = z;
        this.isLiked = z2;
        this.likeCount = j;
        this.commentCount = j2;
        this.couponCount = j3;
        this.isCouponVisible = z3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShortsButtonsState)) {
            return false;
        }
        ShortsButtonsState shortsButtonsState = (ShortsButtonsState) obj;
        if (this.isMyShorts != shortsButtonsState.isMyShorts) {
            return false;
        }
        if (this.isLiked != shortsButtonsState.isLiked) {
            return false;
        }
        if (this.likeCount != shortsButtonsState.likeCount) {
            return false;
        }
        if (this.commentCount != shortsButtonsState.commentCount) {
            return false;
        }
        if (this.couponCount != shortsButtonsState.couponCount) {
            return false;
        }
        return this.isCouponVisible == shortsButtonsState.isCouponVisible;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order isMyShorts, isLiked, likeCount, commentCount, couponCount,
        // then adds isCouponVisible last, covering the same six fields that equals compares.
        return Boolean.hashCode(this.isCouponVisible) + LongHashCombiner.combine(LongHashCombiner.combine(LongHashCombiner.combine(BooleanHashCombiner.combine(Boolean.hashCode(this.isMyShorts) * 31, 31, this.isLiked), 31, this.likeCount), 31, this.commentCount), 31, this.couponCount);
    }

    @Override
    @NotNull
    public final String toString() {
        return ToStringHelper.finish(new StringBuilder("ShortsButtonsState(isMyShorts=").append(this.isMyShorts).append(", isLiked=").append(this.isLiked)
                .append(", likeCount=").append(this.likeCount).append(", commentCount=").append(this.commentCount).append(", couponCount=").append(this.couponCount)
                .append(", isCouponVisible="), this.isCouponVisible, "");
    }

    public static ShortsButtonsState copy$default(
            ShortsButtonsState buttonsState,
            boolean isMyShorts,
            boolean isLiked,
            long likeCount,
            long commentCount,
            long couponCount,
            boolean isCouponVisible,
            int i) {
        // Each set bit keeps that field from the source: 1 isMyShorts, 2 isLiked, 4 likeCount, 8
        // commentCount, 16 couponCount, 32 isCouponVisible. For example, i = 59 (1+2+8+16+32)
        // keeps everything except likeCount, which takes the passed value.
        if ((i & 1) != 0) {
            isMyShorts = buttonsState.isMyShorts;
        }
        if ((i & 2) != 0) {
            isLiked = buttonsState.isLiked;
        }
        if ((i & 4) != 0) {
            likeCount = buttonsState.likeCount;
        }
        if ((i & 8) != 0) {
            commentCount = buttonsState.commentCount;
        }
        if ((i & 16) != 0) {
            couponCount = buttonsState.couponCount;
        }
        if ((i & 32) != 0) {
            isCouponVisible = buttonsState.isCouponVisible;
        }
        // Dereferences the source, so a null source throws here even when no bit read from it.
        buttonsState.getClass();
        return new ShortsButtonsState(isMyShorts, isLiked, likeCount, commentCount, couponCount, isCouponVisible);
    }
}
