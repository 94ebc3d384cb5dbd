package app.ui.contract;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import com.jakewharton.rxrelay3.Relay;

import show.grip.presentation.shared.view.ImmediateCouponView;
import show.grip.presentation.shared.view.RandomEventAppearView;

/**
 * The event-catch coupon overlay's model (CouponBinding2 reads it): whether the animated coupon
 * image shows, the random event's info, flag and margin, the webp resource and the coupon, and
 * the stream a finished coupon animation is reported to.
 */
public interface ProgressSource {

    @NotNull LiveData<Boolean> getCouponFlag();

    /**
     * eventInfo uses MediatorLiveData, while couponFlag uses LiveData.
     */
    @NotNull MediatorLiveData<RandomEventAppearView.EventInfo> getEventInfo();

    @NotNull Relay themeEvents();

    @NotNull MutableLiveData<Integer> getWebpResId();

    @NotNull Relay getAnimationEndEvents();

    @NotNull LiveData<ImmediateCouponView.Coupon> getCoupon();

    @NotNull LiveData<Boolean> getEventFlag();

    @NotNull LiveData<Integer> getEventHorizontalMargin();
}
