/*
 * Declares one inject method that takes a LeaveNavDestFragment.
 */
package app.dispatch11;

import show.grip.presentation.leave.LeaveNavDestFragment;

public interface LeaveNavDestCallback {
  void inject(LeaveNavDestFragment fragment);
}
