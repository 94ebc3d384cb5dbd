/*
 * Back-press handler for a LiveCouponListFragment. On back press it pops the back stack of the
 * parent fragment's child FragmentManager instead of running the default back behaviour.
 */
package app.couponlist;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import show.grip.presentation.dortadex.livecouponlist.view.fragment.LiveCouponListFragment;

public final class LiveCouponBackCallback extends OnBackPressedCallback {
    public final LiveCouponListFragment fragment;

    public LiveCouponBackCallback(LiveCouponListFragment liveCouponListFragment) {
        // Passing true enables the callback at once, so the dispatcher sends back presses here
        // instead of to the default handling.
        super(true);
        this.fragment = liveCouponListFragment;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        Fragment parentFragment = this.fragment.getParentFragment();
        // With no parent fragment, the press is still consumed and nothing happens.
        if (parentFragment != null) {
            FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                // pops the top entry of the parent's child back stack
                childFragmentManager.popBackStack();
            }
        }
    }
}
