/*
 * Callback with one method, onLeaveChecked, that receives a LeaveCheckedDialogFragment.
 */
package presentation.leave;

import show.grip.presentation.leave.dialog.LeaveCheckedDialogFragment;

/** @see LeaveCheckedDialogFragment */
public interface LeaveCheckedCallback {

    void onLeaveChecked(LeaveCheckedDialogFragment fragment);
}
