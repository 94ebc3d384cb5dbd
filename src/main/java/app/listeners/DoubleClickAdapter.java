/*
 * Handles double clicks by taking the tracking model from a paired binding and calling one of two
 * model actions, chosen by the stored source id. It returns whether the action reported the click
 * as handled.
 */
package app.listeners;

import app.ui.binding.DoubleClickBinding;

import app.ui.binding.DoubleClickPairBinding;

import app.ui.contract.TrackingViewModel;

import android.view.View;

import show.grip.presentation.shared.widget.DoubleClickAnimationLayout;

public final class DoubleClickAdapter implements DoubleClickAnimationLayout.OnDoubleClickListener {
   public final DoubleClickAdapter.Callback callback;
   public final int sourceId;

   public DoubleClickAdapter(DoubleClickAdapter.Callback callback, int sourceId) {
      this.callback = callback;
      this.sourceId = sourceId;
   }

   @Override
   public final boolean onDoubleClick(View view) {
      // The callback must be a DoubleClickPairBinding or the cast throws. The model field is read
      // on every call, so a model set after construction is picked up.
      DoubleClickBinding binding = (DoubleClickPairBinding)this.callback;
      int sourceId = this.sourceId;
      boolean handled = false;
      // Only source ids 2 and 4 have a double-click action; others report not handled.
      if (sourceId == 2) {
         TrackingViewModel viewModel = binding.model;
         if (viewModel != null) {
            handled = viewModel.onPrimaryDoubleClick();
         }
      } else if (sourceId == 4) {
         TrackingViewModel viewModel = binding.model;
         if (viewModel != null) {
            handled = viewModel.onSecondaryDoubleClick();
         }
      }
      // False also results when the model is null, whichever branch is taken.
      return handled;
   }

   public interface Callback {
   }
}
