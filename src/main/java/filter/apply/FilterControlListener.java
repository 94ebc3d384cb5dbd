/*
 * Callback that receives a FilterControlDialogFragment through onFilterDialog.
 */
package filter.apply;

import show.grip.presentation.filtercontrol.FilterControlDialogFragment;

public interface FilterControlListener {
    void onFilterDialog(FilterControlDialogFragment filterControlDialogFragment);
}
