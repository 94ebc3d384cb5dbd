/*
 * Single-method callback interface that hands an EnrollBelteFenFragment to its implementer.
 */
package app.beltefen.enroll;

import show.grip.presentation.beltefen.enroll.EnrollBelteFenFragment;

public interface EnrollBelteFenFragmentCallback {
    void accept(EnrollBelteFenFragment fragment);
}
