/*
 * Declares coupon storage for a live: a varargs bulk insert, a delete keyed by live id and coupon
 * id, and an observable Flow of one live's coupons.
 */
package app.data.dao;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

import show.grip.data.database.entities.LiveCouponEntity;

public abstract class LiveCouponDao {
    public abstract void insertCoupons(@NotNull final LiveCouponEntity... coupons);

    public abstract void deleteCoupon(@NotNull final String liveId, @NotNull final String couponId);

    @NotNull
    public abstract Flow getCouponsByLiveId(@NotNull final String liveId);
}
