package dialog;

import show.grip.presentation.usercoupon.UserCouponDialogFragment;

/**
 * Hilt's injector for UserCouponDialogFragment: the fragment component implements it and sets the
 * fragment's injected fields (the web dialog view model factory and the coupon page use case factory).
 */
public interface UserCouponDialogComponent {
    void inject(UserCouponDialogFragment fragment);
}
