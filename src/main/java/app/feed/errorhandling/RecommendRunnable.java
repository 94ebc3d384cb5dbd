/*
 * Each kind casts the BaseViewModel target to a specific subclass. Kind 0 expects a
 * RecommendUserListViewModel and emits false on its close event, and any other kind expects a
 * CalleTraViewModel and sends its events through EventUtils.
 */
package app.feed.errorhandling;

import app.common2.EventUtils;

import app.viewmodel2.BaseViewModel;

import reactive.Runnable;

import show.grip.presentation.calletra.CalleTraViewModel;

import show.grip.presentation.recommenduserlist.RecommendUserListViewModel;

// One runnable class shared by two call sites; kind selects the action to run.
public final class RecommendRunnable implements Runnable {

  public final BaseViewModel target;
  public final int kind;

  public RecommendRunnable(BaseViewModel target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override public final void run() {
    switch (kind) {

      case 0: {

        final RecommendUserListViewModel _this = (RecommendUserListViewModel) target;

        _this.closeEvent.emit(false);

        break;
      }

      default: {

        // If target and kind do not match, this cast fails with ClassCastException.
        final CalleTraViewModel _this = (CalleTraViewModel) target;

        EventUtils.send(_this.events);

        break;
      }

    }
  }
}
