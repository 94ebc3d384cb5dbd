/*
 * Deferred action tied to one ContentListState that emits false on that state's refreshEvent each
 * time it runs.
 */
package app.callbacks;

import app.functions.Action;

import show.grip.presentation.contentexhibition.ContentExhibitionViewModel;

public final class ExhibitionDismissRunnable
    implements Action {

  @Override
  public final void run() {
    owner.refreshEvent.onNext(false);
  }

  public final ContentExhibitionViewModel.ContentListState owner;

  /**
   * The owner cannot be changed after construction.
   */
  public ExhibitionDismissRunnable(ContentExhibitionViewModel.ContentListState owner) {
    this.owner = owner;
  }
}
