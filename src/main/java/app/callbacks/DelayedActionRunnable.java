/*
 * Runs one of four deferred UI actions on an untyped target, chosen by kind. Both values are fixed
 * in the constructor. run casts the target to the type its kind expects, so pairing a kind with
 * the wrong target only fails when run executes, with a ClassCastException.
 */
package app.callbacks;

import app.banner9.BottomBannerViewModel;
import app.common.HeaderView;
import app.functions.Action;
import app.ui.actions3.CreateStreamingViewModel;
import app.ui.createstreaming.CreateStreamingUiState;

import show.grip.presentation.contentexhibition.ContentExhibitionViewModel;
import show.grip.presentation.productexhibition.ProductExhibitionViewModel;

public final class DelayedActionRunnable
    implements Action {

  @Override
  public final void run() {
    // Kinds 0, 1 and 2 each have their own case. Every other value, negatives included, falls to
    // the product exhibition branch.
    switch (kind) {
      case 0: {
        ((ContentExhibitionViewModel.ExhibitionViewState) target).scrollEvent.onNext(false);
        return;
      }
      case 1: {
        CreateStreamingViewModel viewModel = (CreateStreamingViewModel) target;
        // Replaces the view model's UI state with a copy built from the current state, so
        // observers receive a new state object.
        viewModel.setUiState(CreateStreamingUiState.copy$default(viewModel.getUiState(), null, false, null, null, null, null, null, null, false, false, false, false, null, false, false, 64511));
        return;
      }
      case 2: {
        HeaderView.observe(((BottomBannerViewModel) target).bannerEvents);
        return;
      }
      default: {
        ((ProductExhibitionViewModel.ContentState) target).clickSubject.onNext(false);
        return;
      }
    }
  }

  // Selects which target type this action works on.
  public final int kind;

  public final Object target;

  public DelayedActionRunnable(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }
}
