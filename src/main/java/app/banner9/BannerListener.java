/*
 * Single-method callback that passes a BottomBannerDialogFragment to its implementer.
 */
package app.banner9;

import show.grip.presentation.bottombanner.BottomBannerDialogFragment;

public interface BannerListener {
    void onBannerShown(BottomBannerDialogFragment fragment);
}
