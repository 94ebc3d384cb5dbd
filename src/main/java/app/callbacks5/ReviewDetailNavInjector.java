/*
 * Single-method contract that takes a ReviewDetailNavDestFragment to inject into.
 */
package app.callbacks5;

import show.grip.presentation.reviewdetail.ReviewDetailNavDestFragment;

public interface ReviewDetailNavInjector {
    void injectInto(ReviewDetailNavDestFragment reviewDetailNavDestFragment);
}
