/*
 * Runs one of four deferred click reactions on an untyped target, chosen by kind. run casts the
 * target to whatever its kind expects, so a mismatched pair only fails, with a ClassCastException,
 * when the action fires.
 */
package app.callbacks;

import app.feed.ConsumerResultListBinding;
import app.functions.Action;
import app.nav.args2.ActionOnlyNavDirections;
import nav.routing.ProductNavigator;

import show.grip.presentation.contentexhibition.ContentExhibitionViewModel;
import show.grip.presentation.producerreviews.ProducerReviewsViewModel;

public final class DelayedClickRunnable
    implements Action {

  @Override
  public final void run() {
    switch (kind) {
      case 0: {
        ((ContentExhibitionViewModel.ContentListState) target).retryEvent.onNext(false);
        return;
      }
      case 1: {
        ProductNavigator navigator = (ProductNavigator) target;
        // Builds a direction from a fixed id and hands it to the navigator's navController.
        ActionOnlyNavDirections directions = new ActionOnlyNavDirections(0x7f0a0091);
        navigator.navController.navigate(directions);
        return;
      }
      case 2: {
        ConsumerResultListBinding binding = (ConsumerResultListBinding) target;
        // Only this kind emits TRUE; the three other branches each emit false.
        binding.viewModel.progressSignal.onNext(Boolean.TRUE);
        return;
      }
      default: {
        ((ProducerReviewsViewModel.ProducerReviewsBindingModel) target).reviewPager.onNext(false);
        return;
      }
    }
  }

  // Selects which target type this action works on.
  public final int kind;

  public final Object target;

  public DelayedClickRunnable(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }
}
