/*
 * Holds one pixel size as a constant and declares a nested contract for page changes.
 */
package app.model4;

import org.jetbrains.annotations.NotNull;

import app.common2.DensityUtils;

public final class ConstantsHolder {
    /**
     * Set once, when the class is initialised, from dpToPx(22); later changes never update it.
     */
    public static final int SIZE = DensityUtils.dpToPx(22);

    /**
     * Gives a raw MutableLiveData adapter and a raw LiveData title, and takes the selected page's
     * position.
     */
    public interface PageChangeListener {

        @NotNull
        androidx.lifecycle.MutableLiveData getAdapter();

        @NotNull
        androidx.lifecycle.LiveData getTitle();

        void onPageSelected(int position);
    }
}
