/*
 * Reports a minify layout's scale mode changes by dispatching the new mode on the view model's
 * scale mode stream, which is found through the binding passed as callback.
 */
package app.listeners;

import app.lifecycle3.ActionDispatcher;

import show.grip.presentation.shared.widget.miniplayer.ScaleMode;

import app.ui.binding.MinifyLayoutBinding;

import app.ui.contract.PreviewContract;

import show.grip.presentation.shared.widget.miniplayer.MinifyLayout;

public final class MinifyDragAdapter implements MinifyLayout.ScaleModeListener {
   public final MinifyDragAdapter.Callback callback;

   public MinifyDragAdapter(MinifyDragAdapter.Callback callback) {
      this.callback = callback;
   }

   @Override
   public final void onStatusChanged(ScaleMode status) {
      // Throws if the callback is not a MinifyLayoutBinding; when no view model is bound, the
      // change is dropped.
      PreviewContract contract = ((MinifyLayoutBinding)this.callback).viewModel;
      if (contract != null) {
         ActionDispatcher.dispatch(contract.getScaleMode(), status);
      }
   }

   public interface Callback {
   }
}
