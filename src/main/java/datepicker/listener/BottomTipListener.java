/*
 * Declares one callback that receives a bottom-aligned tip dialog fragment to show.
 */
package datepicker.listener;

import show.grip.presentation.shared.presentation.commondialog.BottomAlignedTipDialogFragment;

public interface BottomTipListener {
    void showBottomAlignedTip(BottomAlignedTipDialogFragment bottomAlignedTipDialogFragment);
}
