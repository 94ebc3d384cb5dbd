/*
 * Each case casts target to the type its action needs, so target and kind must be paired correctly
 * or run throws ClassCastException.
 */
package app.dispatch11;

import app.feed3.ConsumerResultListBinding;

import timber.log.Timber;

import reactive.Runnable;

import show.grip.presentation.leave.LeaveNavDestViewModel;

import show.grip.presentation.galnoto.GalnoToViewModel;

// One runnable class shared by several call sites; kind selects the action to run.
public final class DispatchRunnable implements Runnable {

  public final Object target;
  public final int kind;

  public DispatchRunnable(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override public final void run() {
    switch (kind) {

      case 0: {

        final LeaveNavDestViewModel.LeaveNavigationListener _this

                = (LeaveNavDestViewModel.LeaveNavigationListener) target;

        _this.onNavigateBack();

        break;
      }

      case 1: {

        final GalnoToViewModel _this = (GalnoToViewModel) target;

        // Both updates go through postValue, with the pending data cleared before loading ends.
        _this.pendingData.postValue(null);

        _this.loading.postValue(false);

        break;
      }

      case 2: {

        final ConsumerResultListBinding _this = (ConsumerResultListBinding) target;

        // Case 2 reaches through the binding's owner to set its flag to true.
        _this.owner.flag.update(Boolean.TRUE);

        break;
      }

      default: {

        // Every kind other than 0, 1 and 2 only logs, tagging the message "ImageCropper", and
        // never reads target.
        Timber.Tree tree = Timber.Forest;

        tree.tag("ImageCropper");

        tree.debug("doOnDispose");

        break;
      }

    }
  }
}
